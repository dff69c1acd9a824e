/*
 * Fixed table of 1000 slots. Each index holds a player, that player's vertex x/z arrays of size
 * Poligonal.Max_points, height bounds, world and point count. N1 starts at zero.
 */
package me.Lordevex.area;

import org.bukkit.World;
import org.bukkit.entity.Player;

class Point_player 
{ 
    Player[] player;
    int N1=0;
    double[][] x;
    double[][] z;
    double[] y1;
    double[] y2;
    World[] world;
    int[] N;
    
    Point_player() 
    {
        player=new Player[1000];
        x=new double[1000][Poligonal.Max_points];
        z=new double[1000][Poligonal.Max_points];
        y1=new double[1000];
        y2=new double[1000];
        world=new World[1000];
        N=new int[1000];
    }
}
