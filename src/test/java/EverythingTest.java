import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class EverythingTest
{
  @Test
  void startUpShowsTheStartScreenWithTheTable()
  {
    Everything.startUp();
    assertTrue(Everything.level instanceof StartScreen);
    BufferedImage screen=new BufferedImage(300,500,BufferedImage.TYPE_INT_RGB);
    Everything.tick(screen.getGraphics());

    // Every pixel of the table, drawn alone, is on the screen too.
    BufferedImage table=new BufferedImage(300,500,BufferedImage.TYPE_INT_RGB);
    Graphics g=table.getGraphics();
    g.setColor(Color.white);
    Everything.highscores.drawScore(g);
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
}
