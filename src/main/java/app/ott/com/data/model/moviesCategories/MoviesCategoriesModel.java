package app.ott.com.data.model.moviesCategories;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A movies category, a row of the moviesCategory table.
 */
@Entity(tableName = "moviesCategory")
public class MoviesCategoriesModel {
    @PrimaryKey
    @NonNull
    public String categoryId = "";
    public String categoryName;
    public Integer parentId;

    public String getCategoryName() {
        return categoryName;
    }
}
