import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

/**
 * The start screen: the stars, the high-score table and a line saying how to start a game.
 */
class StartScreen implements Level
{
  private int position;
  private Location stars[];

  public StartScreen(Location[] locs, int position)
  {
    this.stars=locs;
    this.position=position;
    Everything.getLastKeyPress(); // Flush key press buffer
  }

  public void animate(int ticks)
  {
    for (int l=0; l<50; l++)
      stars[l].setLoc(stars[l].x(),(stars[l].y()+1)%500);
    position++;
    if (Everything.getLastKeyPress()==KeyEvent.VK_SPACE)
      Everything.setLevel(new Game(stars,position));
  }

  /**
   * A black background with the stars, as HighScoreEnter draws them.
   */
  static void drawStars(Graphics g, Location[] stars)
  {
    g.setColor(Color.black);
    g.fillRect(0,0,300,500);
    g.setColor(Color.white);
    for (int k = 0; k < 50; k++)
    {
      g.fillOval(stars[k].x()-1,stars[k].y()-1,2,2);
    }
  }

  public void draw(Graphics g)
  {
    drawStars(g,stars);
    Everything.highscores.drawScore(g);
    g.setFont(new Font("Courier New", Font.BOLD, 16));
    g.drawString("Press Space to start", 50, 440);
  }

  public Location[] getStarLocs()
  {
    return stars;
  }

  public int getPos()
  {
    return position;
  }

  public void start (int ticks)
  {
  }
}
