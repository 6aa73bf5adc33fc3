/*
 * Returns the angle in degrees, rounded, between the segment joining two points and the
 * horizontal.
 */
package dorvovia.app1111.Utils

import android.graphics.Point

class MathUtils {
    companion object {
        fun angleBetweenTwoPoint(point1: Point, point2: Point) : Double {
            //求出此两点间的直线距离
            //求出两点之间的x,y距离
            val x = Math.abs((point1.x - point2.x))
            val y = Math.abs((point1.y - point2.y))
            val z = Math.sqrt((x * x + y * y).toDouble())

            //求出此角度并转换为度值
            return Math.rint((Math.asin(y / z) / Math.PI * 180))
        }
    }
}
