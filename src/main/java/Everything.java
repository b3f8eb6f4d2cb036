import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.util.Random;

/**
 * Starts the program: one 300x500 window, the shared random numbers, the last key pressed, the
 * high-score table and the current level.
 */
class Everything
{
  private static Random rand=new Random();
  private static int lastKey=0;
  private static int ticks=0;
  static HSGUI highscores=new HSGUI();
  static Level level;

  // The window's key listener keeps the last key pressed for getLastKeyPress.
  static KeyListener keys=new KeyAdapter()
  {
    public void keyPressed(KeyEvent e)
    {
      synchronized (Everything.class)
      {
        lastKey=e.getKeyCode();
      }
    }
  };

  static
  {
    // 50 stars at random places, passed on from level to level
    Location[] stars=new Location[50];
    for (int k=0; k<50; k++)
      stars[k]=new Location(rand.nextInt(300),rand.nextInt(500),0);
    level=new StartScreen(stars,0);
  }

  public static void main(String[] args) throws InterruptedException
  {
    Frame frame=new Frame();
    Canvas canvas=new Canvas();
    canvas.setPreferredSize(new Dimension(300,500));
    canvas.addKeyListener(keys);
    frame.add(canvas);
    frame.setResizable(false);
    frame.pack();
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        System.exit(0);
      }
    });
    frame.setVisible(true);
    canvas.requestFocus();
    // Each frame is drawn off screen and shown whole, so nothing flickers.
    canvas.createBufferStrategy(2);
    BufferStrategy buffers=canvas.getBufferStrategy();
    startUp();
    while (true)
    {
      Graphics g=buffers.getDrawGraphics();
      tick(g);
      g.dispose();
      buffers.show();
      Thread.sleep(30);
    }
  }

  /**
   * One step of the loop: the current level's animate, then its draw.
   */
  static void tick(Graphics g)
  {
    ticks++;
    level.animate(ticks);
    level.draw(g);
  }

  public static Random getRand()
  {
    return rand;
  }

  /**
   * The code of the last key pressed, or 0. The call empties it.
   */
  public static synchronized int getLastKeyPress()
  {
    int key=lastKey;
    lastKey=0;
    return key;
  }

  static void setLevel(Level next)
  {
    level=next;
    level.start(ticks);
  }

  /**
   * After a game: the initials screen for a score that makes the table, else the start screen.
   */
  static void gameOver(int score)
  {
    if (highscores.checkScore(score))
      setLevel(new HighScoreEnter(level.getStarLocs(),level.getPos(),score,highscores));
    else
      startUp();
  }

  /**
   * Back to the start screen, with the same stars.
   */
  public static void startUp()
  {
    setLevel(new StartScreen(level.getStarLocs(),level.getPos()));
  }
}
