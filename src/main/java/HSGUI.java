import java.awt.Font;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A table of 10 names and scores, highest first.
 */
class HSGUI
{
  private int score;
  private String name;
  private int lowestScore;  // The lowest score needed to be in the top 10
  private File extStorage;
  private BufferedReader fileIn;
  private BufferedWriter fileOut;
  private String[] people;
  private int[] scores;
  private boolean noFile=true;

  public HSGUI ()
  {
    // Initialise the string and integer arrays and set lowestScore
    people=new String[10];
    scores=new int[10];
    initArrays();

    // Read the table back from its file: a name line, then a score line, per entry
    extStorage=new File("highscores.txt");
    try
    {
      extStorage.createNewFile();
      fileIn=new BufferedReader(new FileReader(extStorage));
      String line;
      for (int i=0; i<10 && (line=fileIn.readLine())!=null; i++)
      {
        people[i]=line;
        scores[i]=Integer.parseInt(fileIn.readLine());
      }
      fileIn.close();
      noFile=false;
    }
    catch (IOException e)
    {
    }
    lowestScore=scores[9];
  }

  /**
   * A tie with lowestScore also qualifies.
   */
  public boolean checkScore(int score)
  {
    if (score >= lowestScore)
    // Means they got onto the high scores
      return true;
    else
      return false;
  }

  public void enterScore(String name, int score)
  {
    // Enters the players name and score into the arrays then puts them
    // into the file
    int pos; // position of the score on the HS table

    if (name==null || name.equals(""))
      name="No Name";

    // Work out position of score in HS table
    for (pos=0; !people[pos].equals("") && pos<=8 && score <= scores[pos]; pos++)
    {
    }

    // Enter the name into the people array
    if (pos==9)
    {
      people[pos]=name;
      scores[pos]=score;
    }
    else
    {
      // Put name at relevant position in arrays
      for (int i=8; i>=pos; i--)
      {
        people[i+1]=people[i];
        scores[i+1]=scores[i];
      }
      people[pos]=name;
      scores[pos]=score;
    }
    lowestScore=scores[9];

    if (!noFile)
    {
      try
      {
        // FileWriter replaces the whole file. Each entry is written as a name line followed by a
        // score line.
        fileOut= new BufferedWriter (new FileWriter(extStorage));

        // Stops at the first empty name. A full table runs to index 10 and ends through the
        // ArrayIndexOutOfBoundsException catch below.
        for (int i=0; !(people[i].equals("")); i++)
        {
          fileOut.write(people[i]);
          fileOut.newLine();
          fileOut.write(String.valueOf(scores[i]));
          fileOut.newLine();
        }
      }
      catch (IOException e)
      {
      }
      catch (ArrayIndexOutOfBoundsException fullTable)
      {
      }
      finally
      {
        try
        {
          fileOut.close();
        }
        catch (IOException e)
        {
        }
      }
    }
  }

  public void drawScore (Graphics g)
  {
    g.setFont(new Font("Comic Sans MS", Font.BOLD, 16));
    g.drawString("Position", 20, 64);
    g.drawString("Name", 120, 64);
    g.drawString("Score", 200, 64);

    g.setFont(new Font("Arial", Font.BOLD, 12));

    // Rows are 32 pixels apart, so the tenth row sits at y 377.
    for (int i=0; i<10; i++)
    {
      g.drawString(String.valueOf(i+1), 48, 89+(i*32));
      g.drawString(people[i], 128, 89+(i*32));
      g.drawString(String.valueOf(scores[i]), 215, 89+(i*32));
    }
  }

  private void initArrays()
  {
    people=new String[10];
    scores=new int[10];
  // Set up arrays with default values
  for (int k = 0; k < scores.length; k++)
  {
  scores[k] = 0;
  people[k] = "";
  }

  // Every slot is 0 here, so lowestScore starts at 0.
  lowestScore = scores[9];
  }
}
