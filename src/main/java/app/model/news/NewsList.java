/*
 * Wraps one page of news: status, msg, page_no and the NewsItem list under data.
 */
package app.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsList {

    public int status;
    public Object msg;
    public int page_no;
    @SerializedName("data")
    public List<NewsItem> data;
}
