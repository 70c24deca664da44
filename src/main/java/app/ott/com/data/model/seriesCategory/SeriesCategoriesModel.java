package app.ott.com.data.model.seriesCategory;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A series category, a row of the seriesCategory table.
 */
@Entity(tableName = "seriesCategory")
public class SeriesCategoriesModel {
    @PrimaryKey
    @NonNull
    public String categoryId = "";
    public String categoryName;
    public Integer parentId;

    public String getCategoryName() {
        return categoryName;
    }
}
