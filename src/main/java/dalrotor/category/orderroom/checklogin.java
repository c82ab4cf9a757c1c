/*
 * Reports whether a member is logged in by reading the LOGIN flag that the member center's login
 * bridge writes into the Login_Info preferences.
 */
package dalrotor.category.orderroom;

import android.content.Context;
import android.content.SharedPreferences;

public class checklogin {
	
	public static boolean checkloginyn(Context context) {

		SharedPreferences share = context.getSharedPreferences("Login_Info", Context.MODE_PRIVATE);

		if (share.getInt("LOGIN", 0) == 1) {
			return true;
		}
		else {			
			return false;
		}

	}
	
}
