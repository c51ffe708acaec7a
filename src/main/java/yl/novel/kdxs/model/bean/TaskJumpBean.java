/*
 * Event object posted on RxBus carrying an action id and a sex value; the test expects id 5 after
 * a channel switch.
 */
package yl.novel.kdxs.model.bean;

public class TaskJumpBean {
  private int id;
  private int sex;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }
}
