/*
 * Tests Everything by calling tick onto a 300x500 image instead of running the window loop, and by
 * sending keys through Everything.keys. Each test starts from an empty high-score file and the
 * start screen, since the level and table are static and would otherwise carry over from test to
 * test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EverythingTest
{
  private BufferedImage screen=new BufferedImage(300,500,BufferedImage.TYPE_INT_RGB);
  private Canvas window=new Canvas();

  @BeforeEach
  void newTable()
  {
    // A new HSGUI reads this file back, as HSGUITest shows, so it is deleted first.
    new File("highscores.txt").delete();
    Everything.highscores=new HSGUI();
    Everything.startUp();
  }

  // The key goes through the window's listener.
  private void press(int key)
  {
    Everything.keys.keyPressed(new KeyEvent(window,KeyEvent.KEY_PRESSED,0,0,key,
        KeyEvent.CHAR_UNDEFINED));
    // The tick right after the key lets the current level read it before the next press.
    Everything.tick(screen.getGraphics());
  }

  private void ticks(int n)
  {
    for (int i=0; i<n; i++)
      Everything.tick(screen.getGraphics());
  }

  private Game startGame()
  {
    press(KeyEvent.VK_SPACE);
    return (Game)Everything.level;
  }

  @Test
  void startUpShowsTheStartScreenWithTheTable()
  {
    assertTrue(Everything.level instanceof StartScreen);
    ticks(1);

    // Every pixel of the table, drawn alone, is on the screen too.
    BufferedImage table=new BufferedImage(300,500,BufferedImage.TYPE_INT_RGB);
    Graphics g=table.getGraphics();
    g.setColor(Color.white);
    Everything.highscores.drawScore(g);
    // More than 500 matching pixels makes sure the table is really drawn.
    int painted=0;
    for (int x=0; x<300; x++)
      for (int y=0; y<500; y++)
        if (table.getRGB(x,y)!=Color.black.getRGB())
        {
          painted++;
          assertEquals(table.getRGB(x,y),screen.getRGB(x,y));
        }
    assertTrue(painted>500);
  }

  @Test
  void aShapeFlashesTwiceAndExplodesOnTheThirdHit()
  {
    Game game=startGame();
    Game.Foe foe=game.new Foe(1,150);
    foe.loc.setLoc(150,200);
    game.foes.add(foe);
    for (int hit=1; hit<=3; hit++)
    {
      press(KeyEvent.VK_CONTROL);
      // The shot starts at y=440 and closes on the shape by about 10 pixels a tick (8 up, 2 down),
      // so up to 40 ticks are allowed for each hit.
      for (int t=0; t<40 && foe.hits<hit; t++)
        ticks(1);
      assertEquals(hit,foe.hits);
      assertEquals(hit==3,foe.gfx.exploding());
      assertTrue(hit==3 || foe.gfx.flash);
      assertEquals(hit==3 ? 10 : 0,game.score);
    }
    // The exploding shape is given up to 150 ticks to be removed from the game.
    for (int t=0; t<150 && game.foes.contains(foe); t++)
      ticks(1);
    assertFalse(game.foes.contains(foe));
  }

  @Test
  void aShapeTurnedSideOnIsNarrowedWhenRotated()
  {
    Gfx ship=new Gfx(2);
    ship.setTwist(90);
    ship.setRot(90);
    ship.draw(screen.getGraphics(),new Location(150,250,0));
    for (int x=0; x<300; x++)
      for (int y=0; y<500; y++)
        assertTrue(screen.getRGB(x,y)==Color.black.getRGB() || Math.abs(y-250)<=1);
  }

  private void collide()
  {
    Game game=startGame();
    game.foes.add(game.new Foe(3,150));
    // At (150,450) the shape is 10 pixels above the ship, so they collide on the first tick.
    game.foes.get(0).loc.setLoc(150,450);
    // gameOver replaces the level, which ends the loop.
    for (int t=0; t<150 && Everything.level==game; t++)
      ticks(1);
    assertTrue(game.ship.exploded());
  }

  @Test
  void aCollisionEndsTheGame()
  {
    // With the table empty, a score of 0 still qualifies and leads to the initials screen.
    collide();
    assertTrue(Everything.level instanceof HighScoreEnter);

    // Ten scores of 100 fill the table, so a score of 0 no longer qualifies and play returns to
    // the start screen.
    for (int i=0; i<10; i++)
      Everything.highscores.enterScore("TOP",100);
    Everything.startUp();
    collide();
    assertTrue(Everything.level instanceof StartScreen);
  }

  @Test
  void initialsGoIntoTheTable() throws IOException
  {
    Everything.highscores.enterScore("TOP",100);
    Everything.highscores.enterScore("LOW",10);
    // A score of 50 falls between TOP's 100 and LOW's 10.
    HighScoreEnter enter=new HighScoreEnter(Everything.level.getStarLocs(),0,50,
        Everything.highscores);
    Everything.setLevel(enter);
    press(KeyEvent.VK_DOWN);
    assertEquals('Z',enter.nextChar);
    press(KeyEvent.VK_UP);
    assertEquals('A',enter.nextChar);
    press(KeyEvent.VK_LEFT);
    assertEquals('A',enter.nextChar);
    assertEquals("",enter.name);

    press(KeyEvent.VK_UP);
    press(KeyEvent.VK_SPACE);
    press(KeyEvent.VK_DOWN);
    press(KeyEvent.VK_CONTROL);
    press(KeyEvent.VK_SPACE);
    assertTrue(Everything.level instanceof StartScreen);
    // The initials BZA land in the middle of the file, which holds each entry as a name line and a
    // score line.
    assertEquals(List.of("TOP","100","BZA","50","LOW","10"),
        Files.readAllLines(new File("highscores.txt").toPath()));
  }
}
