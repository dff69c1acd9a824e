/*
 * Plain x/z coordinate pair used as a point in containment tests.
 */
package me.Lordevex.area;

class Point 
{ 
    double x;
    double z;

    
}
