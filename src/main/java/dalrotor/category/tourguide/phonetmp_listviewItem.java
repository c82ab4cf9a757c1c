/*
 * Plain holder for one stored place, filled from the locate table and drawn by the row adapter.
 */
package dalrotor.category.tourguide;

public class phonetmp_listviewItem {
    String TitleName,Address,No,category,Type;
    int MainClass;
    double la,lo;
}
