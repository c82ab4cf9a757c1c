/*
 * Holds one place record's fields, which listviewBaseAdapter.getView reads to fill a row.
 */
package dalrotor.category.tourguide;

public class listviewItem {
	int MainClass;
	String TitleName;
	String Address;
	String No;
	String Type;
	String looknum;
	String photonum;
	String commentnum;
	double la;
	double lo;
	double star;
}
