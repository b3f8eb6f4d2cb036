/*
 * Runs one game: each call to animate reads at most one key press from Everything, moves the ship
 * or adds a shot, scrolls the stars shared with the other levels, adds a Foe every 40 positions,
 * then moves shots and foes and checks their overlaps. draw paints stars, foes, shots, ship and
 * score in that order. Once the ship's Gfx reports it has exploded, the score goes to
 * Everything.gameOver.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

/**
 * The game: the ship at the bottom fires up at shapes that come down from the top.
 */
class Game implements Level
{
  private int position;
  private Location stars[];
  Gfx ship;
  Location shipLoc;
  ArrayList<Foe> foes;
  ArrayList<Location> shots;
  int score;

  /**
   * A shape coming down and the hits it has taken.
   */
  class Foe
  {
    Gfx gfx;
    Location loc;
    int hits;

    public Foe(int type, int x)
    {
      gfx=new Gfx(type);
      // Starting at y=-20 puts a new shape just above the top edge.
      loc=new Location(x,-20,0);
      hits=0;
    }
  }

  public Game(Location[] locs, int position)
  {
    this.stars=locs;
    this.position=position;
    ship=new Gfx(2);
    shipLoc=new Location(150,460,0);
    foes=new ArrayList<Foe>();
    shots=new ArrayList<Location>();
    score=0;
    Everything.getLastKeyPress(); // Flush key press buffer
  }

  public void animate(int ticks)
  {
    int key=Everything.getLastKeyPress();
    if (!ship.exploding())
    {
      switch(key)
      {
        case KeyEvent.VK_LEFT:
          // Steps of 10 from x=150 are clamped to 15..285, inside the 300-pixel width.
          shipLoc.setLoc(Math.max(15,shipLoc.x()-10),shipLoc.y());
          break;
        case KeyEvent.VK_RIGHT:
          shipLoc.setLoc(Math.min(285,shipLoc.x()+10),shipLoc.y());
          break;
        case KeyEvent.VK_SPACE:
        case KeyEvent.VK_CONTROL:
          shots.add(new Location(shipLoc.x(),shipLoc.y()-20,0));
          break;
      }
    }
    for (int l=0; l<50; l++)
      stars[l].setLoc(stars[l].x(),(stars[l].y()+1)%500);
    position++;

    // A new shape every 40 ticks, of any type but the player's
    if (position%40==0)
    {
      // After the +1 the draw is 1..11; moving every value from 2 up by one skips 2, the ship's
      // type, so a draw of 2 becomes 3 and 11 becomes 12.
      int type=1+Everything.getRand().nextInt(11);
      if (type>=2)
        type++;
      foes.add(new Foe(type,20+Everything.getRand().nextInt(260)));
    }

    // Going backwards lets a shot be removed without skipping the one after it.
    for (int i=shots.size()-1; i>=0; i--)
    {
      Location shot=shots.get(i);
      shot.setLoc(shot.x(),shot.y()-8);
      if (shot.y()<0)
        shots.remove(i);
    }

    for (int i=foes.size()-1; i>=0; i--)
    {
      Foe foe=foes.get(i);
      foe.loc.setLoc(foe.loc.x(),foe.loc.y()+2);
      foe.gfx.changeRot(2);
      // A shape is dropped once its explosion is over or once it passes y=540, 40 pixels below the
      // screen.
      if (foe.gfx.exploded() || foe.loc.y()>540)
      {
        foes.remove(i);
        continue;
      }
      if (foe.gfx.exploding())
        continue;
      // Two hits flash the shape, the third explodes it
      for (int j=shots.size()-1; j>=0; j--)
      {
        Location shot=shots.get(j);
        if (Math.abs(shot.x()-foe.loc.x())<15 && Math.abs(shot.y()-foe.loc.y())<15)
        {
          shots.remove(j);
          foe.hits++;
          if (foe.hits>=3)
          {
            foe.gfx.explode();
            score+=10;
            break;
          }
          foe.gfx.flash();
        }
      }
      // The ship at (150,460) and a shape at (150,440) are 20 apart, under 25 on both axes, so the
      // ship explodes.
      if (!ship.exploding() && Math.abs(shipLoc.x()-foe.loc.x())<25
          && Math.abs(shipLoc.y()-foe.loc.y())<25)
        ship.explode();
    }

    if (ship.exploded())
      Everything.gameOver(score);
  }

  public void draw(Graphics g)
  {
    StartScreen.drawStars(g,stars);
    for (Foe foe : foes)
      foe.gfx.draw(g,foe.loc);
    g.setColor(Color.yellow);
    for (Location shot : shots)
      g.fillRect(shot.x()-1,shot.y()-4,3,8);
    ship.draw(g,shipLoc);
    g.setColor(Color.white);
    g.setFont(new Font("Courier New", Font.BOLD, 16));
    g.drawString("Score "+score,10,20);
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
