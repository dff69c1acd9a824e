/*
 * Holds one zone as scalar fields matching one index of Database_zone's arrays. Unlike those
 * arrays' zero fill, showwelcome, showleave, healthenabled, pvp, warning and movementfactor start
 * at 1, and area starts at -1.
 */
package me.Lordevex.area;

public class Database_zone1 {
     int id;
     String AreaName;
     double x1;
     double x2;
     double y1;
     double y2;
     double z1;
     double z2;
     byte showwelcome =1;
     byte showleave =1;
     byte protect =0;
     byte prevententry =0;
     byte preventexit =0;
     String welcomemsg;
     String leavemsg;
     String owner;
     byte healthenabled =1;
     byte exceptions =0;
     double movementfactor=1;

     byte pvp =1;
     byte healthregen =0;
     byte prohibitedmobs =0;
     String world;
     int worldID=0;
     byte lsps =0;//Last second player switch
     String warps;
     byte warning=1;
     int area=-1;
     double tax_entry=0;
     
     //poligonare
     double[] x=new double[Poligonal.Max_points];
     /**
      * Both coordinate arrays always have length Poligonal.Max_points, however many points a zone
      * uses.
      */
     double[] z=new double[Poligonal.Max_points];
     int N_cordinate=0;
     int n=0;

}
