/*
 * Carries one int, img, with no logic of its own.
 */
package dalrotor.category.tourguide;

public class location_search_item {
	public  int img;

}
