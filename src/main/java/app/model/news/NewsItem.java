/*
 * Holds one news entry that Gson maps from the news_body, news_image and news_title keys into
 * details, image and title. The setters store values unchanged, while getImage turns the stored
 * image path into a full address on the news host.
 */
package app.model.news;

import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;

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
     * Prefixes the news host's static base; a null image still concatenates, giving base plus the
     * text null.
     */
    public String getImage() {
        // For example, an image of pic.png gives newsHost() followed by /static/pic.png.
        String baseURL = AppUtils.newsHost() + "/static/";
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
