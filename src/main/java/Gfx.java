/*
 * Builds sprite shapes as lists of coloured filled polygons, chosen by an integer type code, and
 * paints them at a location with a rotation, a horizontal squash (twist) and a scale. The
 * constructor fills polys, and draw(Graphics, Location) turns the rotation, twist and size state
 * from degrees into radians and hands them to each Poly's draw. Two timed effects share that
 * state. flash() paints every polygon white for 20 draw calls, and explode() spins, shrinks and
 * scatters the parts on each draw until size reaches zero, which sets exploded. When twist turns
 * the shape past edge-on, the parts are painted in reverse order.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

class Gfx
{

  /**
   * Filled by the constructor and painted in index order, so later polygons cover earlier ones.
   * Any type code other than 1 to 12 leaves this null.
   */
  Poly[] polys;

  /**
   * One filled polygon whose vertices are model coordinates around the sprite origin, scaled and
   * rotated at paint time.
   */
  class Poly
  {
    double [] x;
    double [] y;
    /**
     * sides fixes the array length and how many vertices draw reads; ptNum is the next free slot.
     * Calling addPt more than sides times throws ArrayIndexOutOfBoundsException. Adding fewer
     * leaves the trailing vertices at (0,0), which draw still uses.
     */
    int sides;
    int ptNum;
    Color color;

    public Poly (int sides,Color color)
    {
      this.sides=sides;
      this.x=new double[sides];
      this.y=new double[sides];
      ptNum=0;
      this.color=color;
    }

    public void addPt(double x, double y)
    {
      this.x[ptNum]=x;
      this.y[ptNum]=y;
      ptNum++;
    }

    public void draw(Graphics g,Location a,double xRot, double rot, double size)
    {
      draw(g,a,xRot,rot,size,this.color);
    }

    /**
     * x is first multiplied by cos(xRot) to foreshorten it as if turning about the vertical axis.
     * The point is then rotated by rot, scaled by size, offset by a and truncated to int. Example:
     * for the point (10,0) with xRot=0, rot=π/2, size=1 and a=(100,100), tmpx=10, so the screen
     * point is (100,110).
     */
    public void draw(Graphics g,Location a,double xRot, double rot, double size,Color color)
    {
      // The colour stays set on g after this returns.
      g.setColor(color);
      Polygon tmp=new Polygon();
      for (int i=0;i<sides;i++)
      {
        double tmpx = x[i]*Math.cos(xRot);
        tmp.addPoint
        (
         (int)(a.x()+size*(tmpx*Math.cos(rot)-y[i]*Math.sin(rot))),
         (int)(a.y()+size*(y[i]*Math.cos(rot)+tmpx*Math.sin(rot)))
        );
      }
      g.fillPolygon(tmp);
    }
  }


  /**
   * rotation and twist are in degrees; size is a scale factor.
   */
  double rotation=0;
  double twist=0;
  boolean explode=false;
  double size=1;
  boolean exploded=false;
  /**
   * sizeDec is subtracted from size on each exploding draw.
   */
  double sizeDec=0.01;
  /**
   * countFlash is the number of white frames still to show.
   */
  int countFlash=0;
  boolean flash=false;

  public Gfx(int t)
  {
    if (t==1) // Asteroid
    {
      polys= new Poly[2];
      polys[0]=new Poly(3,Color.blue);
      polys[0].addPt(-20,10);
      polys[0].addPt(20,10);
      polys[0].addPt(0,0);
      polys[1]=new Poly(4,Color.pink);
      polys[1].addPt(-10,10);
      polys[1].addPt(0,-10);
      polys[1].addPt(10,10);
      polys[1].addPt(0,5);
    }
    else if (t==2) // Player
    {
      polys=new Poly[5];
      polys[0]=new Poly(4,Color.red);
      polys[0].addPt(-12,-18);
      polys[0].addPt(-9,-18);
      polys[0].addPt(-9,-3);
      polys[0].addPt(-12,-3);
      polys[1]=new Poly(4,Color.red);
      polys[1].addPt(8,-18);
      polys[1].addPt(11,-18);
      polys[1].addPt(11,-3);
      polys[1].addPt(8,-3);
      polys[2]=new Poly(8,Color.red);
      // These are octagon vertices at angles π/8 + k·π/4 and radius 15, so the edges line up with
      // the axes. For example, i=0 gives about (13.86, 5.74).
      for (int i=0;i<8;i++)
        polys[2].addPt(15*Math.cos(Math.PI*2*i/8+Math.PI/8),15*Math.sin(Math.PI*2*i/8+Math.PI/8));
      // This inner octagon of radius 12 is painted after the red one of radius 15, leaving a red
      // ring 3 units wide.
      polys[3]=new Poly(8,Color.white);
      for (int i=0;i<8;i++)
        polys[3].addPt(12*Math.cos(Math.PI*2*i/8+Math.PI/8),12*Math.sin(Math.PI*2*i/8+Math.PI/8));
      polys[4]=new Poly(6,Color.blue);
      // The six points run from (10·cos(π/8), 0) through octagon vertices 0 to 3 at radius 10, all
      // with positive y, and back to (-10·cos(π/8), 0), giving a half-octagon cap closed along the
      // x axis.
      polys[4].addPt(Math.cos(Math.PI/8)*10,0);
      for (int i=0;i<4;i++)
        polys[4].addPt(10*Math.cos(Math.PI*2*i/8+Math.PI/8),10*Math.sin(Math.PI*2*i/8+Math.PI/8));
      polys[4].addPt(-Math.cos(Math.PI/8)*10,0);
    }
    else if (t==3) //Baddy type 1
    {
      // The slots are filled out of order, but painting follows the index, so the white pieces at
      // 0 and 1 go down first, beneath the squares at 2 and 3.
      polys=new Poly[5];
      polys[2]=new Poly(4,Color.blue);
      polys[3]=new Poly(4,Color.black);
      // At angles 0, π/2, π and 3π/2 the squares have their corners on the axes, so they stand as
      // diamonds. Radii 15 and 11 leave a blue border 4 units wide around the black square.
      for (int i=0;i<4;i++)
      {
        polys[2].addPt(15*Math.cos(Math.PI*2*i/4),15*Math.sin(Math.PI*2*i/4));
        polys[3].addPt(11*Math.cos(Math.PI*2*i/4),11*Math.sin(Math.PI*2*i/4));
      }
      polys[0]=new Poly(4,Color.white);
      polys[0].addPt(-13,3);
      polys[0].addPt(-10,3);
      polys[0].addPt(-10,11);
      polys[0].addPt(-13,11);
      polys[1]=new Poly(4,Color.white);
      polys[1].addPt(10,3);
      polys[1].addPt(13,3);
      polys[1].addPt(13,11);
      polys[1].addPt(10,11);
      polys[4]=new Poly(4,Color.white);
      polys[4].addPt(-4,-4);
      polys[4].addPt(4,-4);
      polys[4].addPt(4,4);
      polys[4].addPt(-4,4);
    }
    else if (t==4) //Baddy type 2 - Boss 1
    {
      polys=new Poly[3];
      // Twelve addPt calls fill the 12 sides; (-15,-37) is added twice, and the repeated vertex
      // adds nothing visible.
      polys[0]=new Poly(12,Color.red);
      polys[0].addPt(15,-37);
      polys[0].addPt(65,-40);
      polys[0].addPt(35,-7);
      polys[0].addPt(25,35);
      polys[0].addPt(15,0);
      polys[0].addPt(-15,0);
      polys[0].addPt(-25,35);
      polys[0].addPt(-35,-7);
      polys[0].addPt(-65,-40);
      polys[0].addPt(-15,-37);
      polys[0].addPt(-15,-37);
      polys[0].addPt(0,-24);
      polys[1]=new Poly(6,Color.blue);
      polys[1].addPt(0,-20);
      polys[1].addPt(-15,-35);
      polys[1].addPt(-15,0);
      polys[1].addPt(0,45);
      polys[1].addPt(15,0);
      polys[1].addPt(15,-35);
      polys[2]=new Poly(3,Color.black);
      polys[2].addPt(-7,10);
      polys[2].addPt(0,35);
      polys[2].addPt(7,10);
      // This shape draws at three quarters scale, so an explosion shrinks it to zero sooner than
      // one starting from 1.
      size=0.75;
    }
    else if (t==5) //Baddy type 3
    {
      polys=new Poly[8];
      polys[0]=new Poly(4,Color.white);
      polys[0].addPt(-29,25);
      polys[0].addPt(-24,25);
      polys[0].addPt(-24,47);
      polys[0].addPt(-29,47);
      polys[1]=new Poly(4,Color.white);
      polys[1].addPt(24,25);
      polys[1].addPt(29,25);
      polys[1].addPt(29,47);
      polys[1].addPt(24,47);
      // A zero-sided Poly holds no points, so painting it fills an empty Polygon and shows
      // nothing. It still keeps polys[2] non-null, and it still counts for the index pattern used
      // while exploding.
      polys[2]=new Poly(0,Color.black);
      polys[3]=new Poly(6,new Color(131,14,209));
      polys[3].addPt(40,-5);
      polys[3].addPt(0,-25);
      polys[3].addPt(-40,-5);
      polys[3].addPt(-40,30);
      polys[3].addPt(0,20);
      polys[3].addPt(40,30);
      polys[4]=new Poly(3,Color.blue);
      polys[4].addPt(40,-5);
      polys[4].addPt(75,-5);
      polys[4].addPt(40,20);
      polys[5]=new Poly(3,Color.blue);
      polys[5].addPt(-40,-5);
      polys[5].addPt(-75,-5);
      polys[5].addPt(-40,20);
      polys[6]=new Poly(8,Color.white);
      for (int i=0;i<8;i++)
        polys[6].addPt(15*Math.cos(Math.PI*2*i/8+Math.PI/8),15*Math.sin(Math.PI*2*i/8+Math.PI/8));
      polys[7]=new Poly(4,Color.green);
      polys[7].addPt(-3,-4);
      polys[7].addPt(2,-4);
      polys[7].addPt(2,10);
      polys[7].addPt(-3,10);
    }
    else if (t==6) // Baddy type 4: evil beaky thing
    {
      polys=new Poly[4];
      polys[0]=new Poly(4,new Color(14,180,62)); // Left eye
      polys[0].addPt(5,3);
      polys[0].addPt(7,3);
      polys[0].addPt(7,8);
      polys[0].addPt(5,8);
      polys[1]=new Poly(4,new Color(14,180,62)); // Right eye
      polys[1].addPt(-8,3);
      polys[1].addPt(-6,3);
      polys[1].addPt(-6,8);
      polys[1].addPt(-8,8);
      polys[2]=new Poly(16,new Color(112,14,99)); // Face outline
      polys[2].addPt(0,0);
      polys[2].addPt(4,-4);
      polys[2].addPt(6,0);
      polys[2].addPt(10,0);
      polys[2].addPt(3,-10);
      polys[2].addPt(14,-2);
      polys[2].addPt(14,4);
      polys[2].addPt(6,3);
      polys[2].addPt(0,10);
      polys[2].addPt(-6,3);
      polys[2].addPt(-14,4);
      polys[2].addPt(-14,-2);
      polys[2].addPt(-3,-10);
      polys[2].addPt(-10,0);
      polys[2].addPt(-6,0);
      polys[2].addPt(-4,-4);
      polys[3]=new Poly(3,Color.white); // Beak
      polys[3].addPt(0,1);
      polys[3].addPt(3,5);
      polys[3].addPt(-3,5);
    }
    else if (t==7) //Baddy type 4: Bat turret
    {
      polys=new Poly[3];
      polys[0]=new Poly(3,Color.red);
      polys[0].addPt(-30,-15);
      polys[0].addPt(0,25);
      polys[0].addPt(30,-15);
      polys[1]=new Poly(8,new Color(226,163,14));
      polys[1].addPt(-15,-20);
      polys[1].addPt(-15,-13);
      polys[1].addPt(-5,0);
      polys[1].addPt(-5,30);
      polys[1].addPt(5,30);
      polys[1].addPt(5,0);
      polys[1].addPt(15,-13);
      polys[1].addPt(15,-20);
      polys[2]=new Poly(6,Color.white);
      polys[2].addPt(-7,-15);
      polys[2].addPt(-7,-10);
      polys[2].addPt(-2,-5);
      polys[2].addPt(2,-5);
      polys[2].addPt(7,-10);
      polys[2].addPt(7,-15);
    }
    else if (t==8) // turrent mines
    {
      polys=new Poly[2];
      polys[0]=new Poly(16,new Color(60,190,120));
      polys[0].addPt(0,-12);
      polys[0].addPt(2,-4);
      polys[0].addPt(4,-8);
      polys[0].addPt(7,-4);
      polys[0].addPt(12,-7);
      polys[0].addPt(6,0);
      polys[0].addPt(5,4);
      polys[0].addPt(3,2);
      polys[0].addPt(0,9);
      polys[0].addPt(-3,2);
      polys[0].addPt(-5,4);
      polys[0].addPt(-6,0);
      polys[0].addPt(-12,-7);
      polys[0].addPt(-7,-4);
      polys[0].addPt(-4,-8);
      polys[0].addPt(-2,-4);
      polys[1]=new Poly(3,new Color(160,38,81));
      polys[1].addPt(0,2);
      polys[1].addPt(6,-2);
      polys[1].addPt(-6,-2);
    }
    else if (t==9) //Power up type 1
    {
      polys=new Poly[1];
      polys[0]=new Poly(8,Color.white);
      polys[0].addPt(-6,2);
      polys[0].addPt(-2,-2);
      polys[0].addPt(-2,-6);
      polys[0].addPt(2,-2);
      polys[0].addPt(6,-2);
      polys[0].addPt(2,2);
      polys[0].addPt(2,6);
      polys[0].addPt(-2,2);
    }
    else if (t==10) // boss
    {
      polys=new Poly[5];
      polys[0]=new Poly(3,new Color(90,180,255));
      polys[0].addPt(-20,-30);
      polys[0].addPt(20,-30);
      polys[0].addPt(0,-7);
      polys[1]=new Poly(3,new Color(180,90,255));
      polys[1].addPt(-35,-10);
      polys[1].addPt(35,-10);
      polys[1].addPt(0,25);
      polys[2]=new Poly(3,Color.white);
      polys[2].addPt(-27,-6);
      polys[2].addPt(27,-6);
      polys[2].addPt(0,19);
      polys[3]=new Poly(16,new Color(112,41,141));
      polys[3].addPt(0,40);
      polys[3].addPt(7,25);
      polys[3].addPt(7,15);
      polys[3].addPt(18,-10);
      polys[3].addPt(14,-10);
      polys[3].addPt(8,5);
      polys[3].addPt(8,-35);
      polys[3].addPt(4,-31);
      polys[3].addPt(0,-35);
      polys[3].addPt(-4,-31);
      polys[3].addPt(-8,-35);
      polys[3].addPt(-8,5);
      polys[3].addPt(-14,-10);
      polys[3].addPt(-18,-10);
      polys[3].addPt(-7,15);
      polys[3].addPt(-7,25);
      polys[4]=new Poly(5,Color.white);
      polys[4].addPt(0,33);
      polys[4].addPt(4,27);
      polys[4].addPt(4,22);
      polys[4].addPt(-4,22);
      polys[4].addPt(-4,27);
    }
    else if (t==11) // Rock/Asteroid Shard/Rubble
    {
      polys=new Poly[3];
      polys[0]=new Poly(8,new Color(113,91,51));
      polys[0].addPt(0,10);
      polys[0].addPt(-7,12);
      polys[0].addPt(-12,5);
      polys[0].addPt(-5,-12);
      polys[0].addPt(5,-8);
      polys[0].addPt(7,-10);
      polys[0].addPt(12,0);
      polys[0].addPt(3,12);
      polys[1]=new Poly(4,new Color(60,45,25));
      polys[1].addPt(-7,0);
      polys[1].addPt(-5,-2);
      polys[1].addPt(0,-5);
      polys[1].addPt(-3,2);
      polys[2]=new Poly(4,new Color(60,45,25));
      polys[2].addPt(2,4);
      polys[2].addPt(6,1);
      polys[2].addPt(8,-4);
      polys[2].addPt(10,2);
    }
    else if (t==12) // Power up 2
    {
      polys=new Poly[2];
      polys[0]=new Poly(4,new Color(200,100,165));
      polys[0].addPt(-4,0);
      polys[0].addPt(0,-4);
      polys[0].addPt(4,0);
      polys[0].addPt(0,4);
      polys[1]=new Poly(4,new Color(133,124,209));
      polys[1].addPt(-2,0);
      polys[1].addPt(0,-2);
      polys[1].addPt(2,0);
      polys[1].addPt(0,2);
    }

  }

  /**
   * Exactly one of three modes runs on each call: normal, exploding or flashing. explode is tested
   * before flash, so while both are set the explosion is painted and the flash countdown pauses.
   */
  public void draw(Graphics g,Location a)
  {
    double xRot;
    double rot;
    boolean flip;

    if (!explode && !flash)
    {
      // Flip is set only for twist in (90,270]. Java's % keeps the dividend's sign, so changeTwist
      // can leave twist negative, and a negative twist never sets flip.
      if (twist>90 && twist<=270)
        flip=true;
      else
        flip=false;
      xRot=twist/180*Math.PI;
      rot=rotation/180*Math.PI;

      if (flip==false)
      {
        for (int i=0 ; i<polys.length;i++)
        {
          polys[i].draw(g,a,xRot,rot,size);
        }
      }
      else
      {
        // When the shape is seen from its mirrored side, the parts that were on top are painted
        // first so they end up underneath.
        for (int i=polys.length-1 ; i>-1;i--)
        {
          polys[i].draw(g,a,xRot,rot,size);
        }
      }
    }
    else if (explode)
    {
      // Each exploding call adds 2 degrees of spin and twist and removes sizeDec from size. With
      // the defaults, size 1 and sizeDec 0.01, it takes about 100 calls to reach zero.
      rotation+=2;
      twist+=2;
      size-=sizeDec;
      // exploded only records the end. This method keeps spinning and shrinking on every later
      // call while explode stays set.
      if (size <= 0)
        exploded=true;
      if (twist>90 && twist<=270)
        flip=true;
      else
        flip=false;
      xRot=twist/180*Math.PI;
      rot=rotation/180*Math.PI;

      for (int i=0;i<polys.length;i++)
      {
        // Poly.draw uses xRot only through cos, which is even, so the visible split comes from the
        // sign of rot. Parts with index % 4 equal to 0 or 1 spin one way, and those with 2 or 3
        // spin the other, which scatters them.
        switch (i%4)
        {
          case 0:
            polys[i].draw(g,a,xRot,rot,size);
            break;
          case 1:
            polys[i].draw(g,a,-xRot,rot,size);
            break;
          case 2:
            polys[i].draw(g,a,xRot,-rot,size);
            break;
          case 3:
            polys[i].draw(g,a,-xRot,-rot,size);
            break;
        }
      }
    }
    else if (flash)
    {
      // The count drops before painting, so flash() gives exactly 20 white frames, and the flag
      // clears on the 20th.
      countFlash--;
      if (twist>90 && twist<=270)
        flip=true;
      else
        flip=false;
      xRot=twist/180*Math.PI;
      rot=rotation/180*Math.PI;

      if (flip==false)
      {
        for (int i=0 ; i<polys.length;i++)
        {
          // Color.white overrides each Poly's own colour for this frame.
          polys[i].draw(g,a,xRot,rot,size,Color.white);
        }
      }
      else
      {
        for (int i=polys.length-1 ; i>-1;i--)
        {
          polys[i].draw(g,a,xRot,rot,size,Color.white);
        }
      }
      if (countFlash<=0)
        flash=false;
    }
  }

  /**
   * Calling this again restarts the countdown at 20, even in mid-flash.
   */
  public void flash()
  {
    flash=true;
    countFlash=20;
  }

  public void explode()
  {
    explode=true;
  }
  /**
   * A larger step ends the explosion sooner. For example, 0.05 from size 1 takes about 20 draws.
   */
  public void explode(double sizeDec)
  {
    explode=true;
    this.sizeDec=sizeDec;
  }
  public boolean exploding()
  {
    return explode;
  }

  public boolean exploded()
  {
    return exploded;
  }

  public double getRot()
  {
    return rotation;
  }

  public void changeRot(double change)
  {
    // The sign is kept by %, so, for example, a rotation of 350 plus 20 gives 10, while 0 minus 30
    // gives -30.
    rotation+=change;
    rotation%=360;
  }

  public void setRot(double target)
  {
    rotation=target;
  }

  public double getTwist()
  {
    return twist;
  }

  public void changeTwist(double change)
  {
    twist+=change;
    twist%=360;
  }

  public void setTwist(double t)
  {
    twist=t;
  }

  public double getSize()
  {
    return size;
  }

  public void changeSize(double change)
  {
    // This multiplies rather than adds: a change of 0.5 halves the current size.
    size*=change;
  }

  public void setSize(double s)
  {
    // The starting size also sets how many exploding draws it takes to reach zero.
    size=s;
  }

} // end class Gfx
