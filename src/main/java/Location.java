/**
 * A point on the screen in whole pixels.
 */
class Location
{
  private int x;
  private int y;

  /**
   * z is taken as the callers give it; nothing reads it.
   */
  public Location(int x, int y, int z)
  {
    this.x=x;
    this.y=y;
  }

  public int x()
  {
    return x;
  }

  public int y()
  {
    return y;
  }

  public void setLoc(int x, int y)
  {
    this.x=x;
    this.y=y;
  }
}
