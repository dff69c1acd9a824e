/*
 * Pairs each of 10000 slots with a regionID and 1000 Nomi strings.
 */
package me.Lordevex.area;

public class Exceptions {
    int Num=10000;
    int[] regionID=new int[Num];//id della regione
    String[][] Nomi=new String[Num][1000];
}
