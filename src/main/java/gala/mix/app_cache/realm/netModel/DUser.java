/*
 * Holds a url, name and step fixed at construction; the one-argument constructor leaves name null
 * and step 0.
 */
package gala.mix.app_cache.realm.netModel;

public class DUser {
  @SuppressWarnings("unused")String url;
  @SuppressWarnings("unused")String name;
  @SuppressWarnings("unused")int step;
  public DUser(String url) {
    this.url = url;
  }

  public DUser(String url, String name, int step) {
    this.url = url;
    this.name = name;
    this.step = step;
  }

  public String  getUrl() {
    return url;
  }

  public String getName() {
    return name;
  }

  public int getStep() {
    return step;
  }
}
