/*
 * Contract for a game screen that animates per tick, draws itself, and exposes its stars.
 */
import java.awt.Graphics;

interface Level
{
  public void animate(int ticks);
  public void draw(Graphics g);
  public Location[] getStarLocs();
  public int getPos();
  public void start (int ticks);
}
