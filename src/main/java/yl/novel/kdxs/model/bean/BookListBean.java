/*
 * Holds one book row of a category list. The presenter fills it field by field from the list
 * response, and the list adapter reads it to draw the row; isAd marks a row as an ad rather than a
 * book.
 */
package yl.novel.kdxs.model.bean;

public class BookListBean {
  /**
   * Keeps the JSON key's name; it is filled from each entry's "_id" field and later passed on to
   * open the book's detail screen.
   */
  private String _id;
  private String title;
  private String author;
  private String cover;
  private String desc;
  private String subCategoryName;
  private boolean isAd;

  public String get_id() {
    return _id;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getSubCategoryName() {
    return subCategoryName;
  }

  public void setSubCategoryName(String subCategoryName) {
    this.subCategoryName = subCategoryName;
  }

  public boolean isAd() {
    return isAd;
  }

  public void setAd(boolean ad) {
    isAd = ad;
  }
}
