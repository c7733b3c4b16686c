package app.model.news;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the news_* keys onto these shorter field names.
 */
public class NewsItem {


    @SerializedName("news_body")
    public String details;

    @SerializedName("news_image")
    public String image;

    @SerializedName("news_title")
    public String title;


    public String getDetails() {
        return details;
    }

    /**
     * Prefixes a fixed base; a null image still concatenates, giving base plus the text null.
     */
    public String getImage() {
        String baseURL = "http://203.0.113.10/static/";
        String image_path = baseURL + image;
        return image_path;
    }

    public String getTitle() {
        return title;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
