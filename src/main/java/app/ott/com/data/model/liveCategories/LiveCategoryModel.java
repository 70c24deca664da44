package app.ott.com.data.model.liveCategories;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A live TV category, a row of the category table; isLocked is 1 for a category behind the lock
 * password.
 */
@Entity(tableName = "category")
public class LiveCategoryModel {
    @PrimaryKey
    @NonNull
    public String categoryId = "";
    public String categoryName;
    public Integer parentId;
    public int isLocked;

    public LiveCategoryModel() {
    }

    public LiveCategoryModel(@NonNull String categoryId, String categoryName, int isLocked) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.isLocked = isLocked;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getIsLocked() {
        return isLocked;
    }
}
