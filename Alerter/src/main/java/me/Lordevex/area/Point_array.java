/*
 * Area footprint: vertex x/z arrays of size Poligonal.Max_points, height bounds y1/y2, a world and
 * a point count.
 */
package me.Lordevex.area;

import org.bukkit.World;

class Point_array{
    double[] x;
    double[] z;
    double y1=0;
    double y2=0;
    World world;
    int N=0;
    
    
    Point_array() {
        x=new double[Poligonal.Max_points];
        z=new double[Poligonal.Max_points];
    }
}
