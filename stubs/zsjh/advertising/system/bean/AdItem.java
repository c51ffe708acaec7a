package zsjh.advertising.system.bean;

/** Stand-in for the ad SDK, which can't be had here: one ad. */
public class AdItem {
  private final int id;
  private final String title;
  private final String desc;
  private final String imageUrl;

  public AdItem(int id, String title, String desc, String imageUrl) {
    this.id = id;
    this.title = title;
    this.desc = desc;
    this.imageUrl = imageUrl;
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getDesc() {
    return desc;
  }

  public String getImageUrl() {
    return imageUrl;
  }
}
