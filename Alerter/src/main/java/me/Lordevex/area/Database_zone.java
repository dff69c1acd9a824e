/*
 * Holds up to 10000 zones as parallel arrays, where the same index in every array describes one
 * zone. There are no methods, so other code in the package reads and writes these package-private
 * fields directly. Unset slots keep Java defaults: zero for numbers and null for strings.
 */
package me.Lordevex.area;

public class Database_zone {
    //crea array con 10000 posti
     int Num=10000;
     /**
      * Num is read by this and every later initializer, so changing Num after construction does
      * not resize any array.
      */
     int[] id=new int[Num];
     String[] AreaName=new String[Num];
     double[] x1=new double[Num];
     double[] x2=new double[Num];
     double[] y1=new double[Num];
     double[] y2=new double[Num];
     double[] z1 = new double[Num];
     double[] z2 = new double[Num];
     byte[] showwelcome =new byte[Num];
     byte[] showleave =new byte[Num];
     byte[] protect =new byte[Num];
     byte[] prevententry =new byte[Num];
     byte[] preventexit =new byte[Num];
     String[] welcomemsg =new String[Num];
     String[] leavemsg =new String[Num];
     String[] owner =new String[Num];
     byte[] healthenabled =new byte[Num];
     byte[] exceptions =new byte[Num];
     double[] movementfactor =new double[Num];

     byte[] pvp =new byte[Num];
     byte[] healthregen =new byte[Num];
     byte[] prohibitedmobs =new byte[Num];
     String[] world = new String[Num];
     int[] worldID=new int[Num];
     byte[] lsps = new byte[Num];//Last second player switch
     String[] warps = new String[Num];
     byte[] warning = new byte[Num];
     int[] area = new int[Num];
     double[] tax_entry = new double[Num];
     
     //poligonare
     double[][] x=new double[Num][Poligonal.Max_points];
     /**
      * Like x, each zone gets a full row of Poligonal.Max_points values, so x and z each hold Num
      * times that many doubles.
      */
     double[][] z=new double[Num][Poligonal.Max_points];
     int[] N_cordinate=new int[Num];
     int[] n=new int[Num];

}
