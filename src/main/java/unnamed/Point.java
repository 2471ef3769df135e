/*
 * Immutable 2D float point with value equality, plus helpers that measure distance and reorder the
 * three points of a triangle in place.
 */
package unnamed;

public class Point {

    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 用于计算三角形顶点顺序的叉积
     */
    private static float crossProduct(Point p0, Point p1, Point p2) {
        // Sign gives the turn direction of p0 and p2 around p1; zero means the three points are
        // collinear.
        return ((p2.x - p1.x) * (p0.y - p1.y) - (p2.y - p1.y) * (p0.x - p1.x));
    }

    public static float distance(Point a, Point b) {
        return GeometryUtils.distance(a.x, a.y, b.x, b.y);
    }

    /**
     * 对三个点排序，使最长边所对的点位于下标1，其余两点按叉积符号排列
     *
     * @param vertices:points数组，内容会被重新排列
     */
    public static void orderTriangle(Point[] vertices) {
        float distance01 = distance(vertices[0], vertices[1]);
        float distance12 = distance(vertices[1], vertices[2]);
        float distance02 = distance(vertices[0], vertices[2]);

        float cross;
        Point p0;
        Point p1;
        Point p2;

        // Ties go to the earlier branch, so an equilateral triangle keeps vertices[0] as the point
        // opposite the longest side.
        if (distance12 >= distance01 && distance12 >= distance02) {
            p0 = vertices[0];
            p1 = vertices[1];
            p2 = vertices[2];
        } else if (distance02 >= distance12 && distance02 >= distance01) {
            p0 = vertices[1];
            p1 = vertices[0];
            p2 = vertices[2];
        } else {
            p0 = vertices[2];
            p1 = vertices[0];
            p2 = vertices[1];
        }
        // Here p0 is the pivot; for p0 (0,0), p1 (1,0), p2 (0,1) this is 0*0 - 1*1 = -1, so p1 and
        // p2 swap and the output always has a non-negative cross product.
        cross = crossProduct(p1, p0, p2);
        if (cross < 0) {
            Point temp = p1;
            p1 = p2;
            p2 = temp;
        }
        vertices[0] = p1;
        vertices[1] = p0;
        vertices[2] = p2;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Point) {
            if (x == (((Point) other).x) && y == ((Point) other).y) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the raw bit patterns of both coordinates, with 31 as the multiplier.
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        return "(" + x + "," + y + ")";
    }
}
