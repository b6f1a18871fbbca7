package model;

/**
 * The astronomy picture of the day shown by the astronomy screen.
 */
public class AstronomyPicture {
    public String title;
    public String date;
    public String explanation;
    public String imageUrl;
    public String copyright;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCopyright() {
        return copyright;
    }
}
