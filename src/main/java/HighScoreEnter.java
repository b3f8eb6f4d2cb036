/*
 * A Level screen where the player spells three initials with the arrow keys while a starfield
 * scrolls. The finished name is stored with the score in the given high score table. Each animate
 * call handles one key press, moves every star down one pixel, wrapping at 500, and advances
 * position.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

class HighScoreEnter implements Level
{
  private int position;
  private Location stars[];
  String name;
  int score;
  char nextChar;
  HSGUI highscores;
  boolean starsOnly;
  int key;

  public HighScoreEnter(Location[] locs, int position, int score, HSGUI high)
  {
    this.stars=locs;
    this.position=position;
    this.score=score;
    this.name="";
    this.nextChar='A';
    Everything.getLastKeyPress(); // Flush key press buffer
    this.highscores=high;
    starsOnly=false;
    key=0;
  }

  public void animate(int ticks)
  {
    switch(Everything.getLastKeyPress())
    {
      case KeyEvent.VK_UP:
        nextChar++;
        // Stepping up past 'Z' wraps back to 'A', and stepping down below 'A' wraps to 'Z'.
        if (nextChar>'Z')
          nextChar='A';
        break;
      case KeyEvent.VK_DOWN:
        nextChar--;
        if (nextChar<'A')
          nextChar='Z';
        break;
      case KeyEvent.VK_SPACE:
      case KeyEvent.VK_CONTROL:
        // Space or Control commits the shown letter and starts the next one at 'A'.
        name=name+nextChar;
        nextChar='A';
        break;
    }
    // Assumes the star array holds at least 50 locations.
    for (int l=0; l<50; l++)
      stars[l].setLoc(stars[l].x(),(stars[l].y()+1)%500);
    position++;
    // After the third letter, the score is saved and control passes to the startup screen.
    if (name.length()>=3)
    {
      highscores.enterScore(name,score);
      Everything.startUp();
    }
  }

  public void draw(Graphics g)
  {
    if (starsOnly)
    {
      g.setColor(Color.black);
      g.fillRect(0,0,300,500);
      g.setColor(Color.white);
      for (int k = 0; k < 50; k++)
      {
        g.fillOval(stars[k].x()-1,stars[k].y()-1,2,2);
      }
    }
    else
    {
    // Draw a black background.
    g.setColor(Color.black);
    g.fillRect(0,0,300,500);
    g.setColor(Color.white);
    for (int k = 0; k < 50; k++)
    {
      g.fillOval(stars[k].x()-1,stars[k].y()-1,2,2);
    }

    g.setFont(new Font("Courier New", Font.BOLD, 20));
    g.setColor(Color.white);
    g.drawString("Enter Your Initials", 40, 200);
    // Shows the committed letters followed by the letter being chosen.
    g.drawString(name+nextChar,130,240);
    }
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
