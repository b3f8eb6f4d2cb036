/*
 * Checks HSGUI through the highscores.txt it writes: each entry is a name line and a score line,
 * best score first, at most ten entries.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HSGUITest
{
  private File file=new File("highscores.txt");

  @BeforeEach
  void newTable()
  {
    file.delete();
  }

  private List<String> written() throws IOException
  {
    return Files.readAllLines(file.toPath());
  }

  @Test
  void keepsTheTenBestInOrder() throws IOException
  {
    HSGUI table=new HSGUI();
    table.enterScore("AAA",0);
    assertEquals(List.of("AAA","0"),written());
    table.enterScore("BBB",30);
    table.enterScore("CCC",30);
    table.enterScore("",20);
    // Of two equal scores, the earlier one stays first, and an empty name is written as "No Name".
    assertEquals(List.of("BBB","30","CCC","30","No Name","20","AAA","0"),written());

    for (int i=0; i<6; i++)
      table.enterScore("DDD",10);
    table.enterScore("EEE",5);
    // Eleven entries leave ten (20 lines): AAA with 0 drops out and EEE with 5 is last.
    assertEquals(20,written().size());
    assertEquals(List.of("EEE","5"),written().subList(18,20));
    assertFalse(table.checkScore(4));
    // With the table full, a score equal to the lowest qualifies and one below it doesn't.
    assertTrue(table.checkScore(5));
  }

  @Test
  void readsTheTableBackFromItsFile() throws IOException
  {
    HSGUI table=new HSGUI();
    for (int i=1; i<=10; i++)
      table.enterScore("P"+i,i*10);
    List<String> before=written();

    HSGUI next=new HSGUI();
    assertFalse(next.checkScore(9));
    // 55 goes after P6 with 60, and P1 with 10 drops out.
    next.enterScore("NEW",55);
    assertEquals(before.subList(0,10),written().subList(0,10));
    assertEquals(List.of("NEW","55"),written().subList(10,12));
    assertEquals(before.subList(10,18),written().subList(12,20));
  }
}
