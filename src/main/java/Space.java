import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;

public class Space extends JFrame implements ActionListener, KeyListener, Runnable
{
  //declare variables
	private Point stars[] = new Point[1200];//array of all the stars for the background
	private Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();//current screen size; used for the size of the window and for placing the stars and enemies
	Image shipR = Toolkit.getDefaultToolkit().getImage("Pictures/ShipR.gif");//ship facing right
	Image shipL = Toolkit.getDefaultToolkit().getImage("Pictures/ShipL.gif");//ship facing left
	Image shipU = Toolkit.getDefaultToolkit().getImage("Pictures/ShipU.gif");//ship facing up
	Image shipD = Toolkit.getDefaultToolkit().getImage("Pictures/ShipD.gif");//ship facing down
	Image ship = shipU;//the ship is set at first to the ship facing up
	Image lvl1Enemy[] = new Image[5];//base enemy images for first 'time period'
	Image lvl2Enemy[] = new Image[5];//base enemy images for second 'time period'
	Image lvl3Enemy[] = new Image[5];//base enemy images for third 'time period'
	Image lvl4Enemy[] = new Image[2];//base enemy images for fourth 'time period'
	Image enemyShip[] = new Image[10];//contains the enemy ships for now
	//end of image variables
	
	private int level;//current level
	private int shipX, shipY;//variable of the x and y of the ship
	private int timer;//counts paint calls between frames
	//end of integer variables
	
	private int enemyX[] = new int[10];
	private int enemyY[] = new int[10];
	
	/**
	 * Sets up the window, the stars, the ship and the enemy images.
	 */
	public Space()
	{
		// The reduced height is also the bound used for placing stars and for enemy respawn.
		screenSize.height -= 28;//the height of the screen is reduced
		
		setSize(screenSize);//setting the size of the screen
		setBackground(Color.black);//setting the background black
		setTitle("Space Test");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		for(int i=0; i<1199; i++)
		{
			// Math.round of width * random gives an x from 0 to width inclusive, and likewise for
			// y with the reduced height.
			int x = (int)(Math.round(screenSize.width * Math.random())), y = (int)(Math.round(screenSize.height * Math.random()));
			stars[i] = new Point(x,y);
		}
		// Starting every enemy just below the screen makes each one respawn at a random x on the
		// first drawn frame.
		for(int i=0; i<10;i++)
			enemyY[i]= screenSize.height + 1;
		
		level = 1;
		
		// Subtracting 15 from each half-size centres a 30 by 30 ship in the window.
		shipX = screenSize.width/2 - 15;
		shipY = screenSize.height/2 - 15;
		
		lvl1Enemy[0] = Toolkit.getDefaultToolkit().getImage("Pictures/FighterD.gif");
		lvl1Enemy[1] = Toolkit.getDefaultToolkit().getImage("Pictures/Destroyer1D.gif");
		lvl1Enemy[2] = Toolkit.getDefaultToolkit().getImage("Pictures/Cruiser1D.gif");
		lvl1Enemy[3] = Toolkit.getDefaultToolkit().getImage("Pictures/BattleShip1D.gif");
		lvl1Enemy[4] = Toolkit.getDefaultToolkit().getImage("Pictures/Guardian1D.gif");
		
		lvl2Enemy[0] = Toolkit.getDefaultToolkit().getImage("Pictures/HvyFighterD.gif");
		lvl2Enemy[1] = Toolkit.getDefaultToolkit().getImage("Pictures/Destroyer2D.gif");
		lvl2Enemy[2] = Toolkit.getDefaultToolkit().getImage("Pictures/Cruiser2D.gif");
		lvl2Enemy[3] = Toolkit.getDefaultToolkit().getImage("Pictures/BattleShip2D.gif");
		lvl2Enemy[4] = Toolkit.getDefaultToolkit().getImage("Pictures/Titan1D.gif");
		
		lvl3Enemy[0] = Toolkit.getDefaultToolkit().getImage("Pictures/Destroyer3D.gif");
		lvl3Enemy[1] = Toolkit.getDefaultToolkit().getImage("Pictures/Cruiser3D.gif");
		lvl3Enemy[2] = Toolkit.getDefaultToolkit().getImage("Pictures/BattleShip3D.gif");
		lvl3Enemy[3] = Toolkit.getDefaultToolkit().getImage("Pictures/Titan2D.gif");
		lvl3Enemy[4] = Toolkit.getDefaultToolkit().getImage("Pictures/DoomStar.gif");
		
		lvl4Enemy[0] = Toolkit.getDefaultToolkit().getImage("Pictures/AntrnBttlCrsrD.gif");
		lvl4Enemy[1] = Toolkit.getDefaultToolkit().getImage("Pictures/AntrnDoomStr.gif");
		
		// All ten enemies start with the first level-1 image.
		enemyShip[0] = lvl1Enemy[0];
		enemyShip[1] = lvl1Enemy[0];
		enemyShip[2] = lvl1Enemy[0];
		enemyShip[3] = lvl1Enemy[0];
		enemyShip[4] = lvl1Enemy[0];
		enemyShip[5] = lvl1Enemy[0];
		enemyShip[6] = lvl1Enemy[0];
		enemyShip[7] = lvl1Enemy[0];
		enemyShip[8] = lvl1Enemy[0];
		enemyShip[9] = lvl1Enemy[0];
		
		addKeyListener(this);
		
		// With no layout manager, anything added to the content pane needs explicit bounds.
		getContentPane().setLayout(null);
	}
	
	public static void main(String[] args)
	{
		Space spaceTest = new Space();//making this the variable for the new space class
		spaceTest.setVisible(true);
	}
	
	public void paint(Graphics g)
	{
		// Only every 1001st call draws a frame; the other calls just count, so the game's speed
		// depends on how quickly paint is called again.
		if(timer == 1000)
		{
			Graphics2D g2 = (Graphics2D) g;
			
			g2.fill(new Rectangle2D.Double(0,0,screenSize.width,screenSize.height));
			
			//Ship
			g2.drawImage(ship,shipX,shipY,Color.black, this);
			
			//Enemies
			for(int i = 0; i < 10; i++)
			{
			// An enemy that has reached the bottom edge respawns at the top with a new random x.
			// Otherwise it falls 10 pixels per drawn frame.
			if(enemyY[i] >= screenSize.height){
				enemyX[i] = (int)(Math.round(screenSize.width*Math.random()));
				enemyY[i] = 0;}
			else
				enemyY[i] += 10;
			g2.drawImage(enemyShip[i],enemyX[i],enemyY[i],Color.black, this);
			}
			
			//stars
			for(int i = 0; i < 1199; i++)
			{
				if(stars[i].y >= screenSize.height)
					stars[i].y = 0;
				// Stars are split into speed and size tiers by index to suggest depth. Indices
				// 0-399 move 1 pixel per frame and 400-599 move 2, both 1 pixel wide. Indices
				// 600-799 move 3 and 800-999 move 4, both 2 pixels wide. Indices 1000-1099 move 5
				// and 1100-1199 move 6, both 3 pixels wide.
				if(i < 400)
				{
					stars[i].y = stars[i].y + 1;
					g2.setPaint(Color.white);
					g2.fill(new Ellipse2D.Double(stars[i].x,stars[i].y,1,1));
				}
				if(i >= 400 && i < 600)
				{
					stars[i].y = stars[i].y + 2;
					g2.setPaint(Color.white);
					g2.fill(new Ellipse2D.Double(stars[i].x,stars[i].y,1,1));
				}
				if(i >= 600 && i < 800)
				{
					stars[i].y = stars[i].y + 3;
					g2.setPaint(Color.white);
					g2.fill(new Ellipse2D.Double(stars[i].x,stars[i].y,2,2));
				}
				if(i >= 800 && i < 1000)
				{
					stars[i].y = stars[i].y + 4;
					g2.setPaint(Color.white);
					g2.fill(new Ellipse2D.Double(stars[i].x,stars[i].y,2,2));
				}
				if(i >= 1000 && i < 1100)
				{
					stars[i].y = stars[i].y + 5;
					g2.setPaint(Color.white);
					g2.fill(new Ellipse2D.Double(stars[i].x,stars[i].y,3,3));
				}
				if(i >= 1100 && i < 1200)
				{
					stars[i].y = stars[i].y + 6;
					g2.setPaint(Color.white);
					g2.fill(new Ellipse2D.Double(stars[i].x,stars[i].y,3,3));
				}
			}
			// Resetting to 0 means the next frame is drawn after another 1000 calls.
			timer = 0;//resets the timer
		}
		else
			timer++;
		
		// Requesting another repaint on every call keeps paint running continuously, which drives
		// both the counter and the animation.
		repaint();
	}

	public void run(){}
	public void actionPerformed(ActionEvent e){}
	public void keyTyped(KeyEvent key){}
	
	/**
	 * Each press moves the ship 10 pixels and shows the image facing that way.
	 */
	public void keyPressed(KeyEvent key){
		if(key.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			shipX += 10;
			ship = shipR;
		}
		if(key.getKeyCode() == KeyEvent.VK_LEFT)
		{
			shipX -= 10;
			ship = shipL;
		}
		if(key.getKeyCode() == KeyEvent.VK_UP)
		{
			shipY -= 10;
			ship = shipU;
		}
		if(key.getKeyCode() == KeyEvent.VK_DOWN)
		{
			shipY += 10;
			ship = shipD;
		}
	}
	/**
	 * A release moves the ship another 10 pixels in the same direction and turns it back to face
	 * up.
	 */
	public void keyReleased(KeyEvent key){
		if(key.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			shipX += 10;
			ship = shipU;
		}
		if(key.getKeyCode() == KeyEvent.VK_LEFT)
		{
			shipX -= 10;
			ship = shipU;
		}
		if(key.getKeyCode() == KeyEvent.VK_UP)
		{
			shipY -= 10;
			ship = shipU;
		}
		if(key.getKeyCode() == KeyEvent.VK_DOWN)
		{
			shipY += 10;
			ship = shipU;
		}
	}
}
