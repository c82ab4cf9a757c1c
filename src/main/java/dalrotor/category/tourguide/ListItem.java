/*
 * Holds list data as public lists, one list per attribute, plus two static maps shared by every
 * instance. Only the maps have initializers, so each list is null until code outside this class
 * assigns it.
 */
package dalrotor.category.tourguide;

import java.util.ArrayList;
import java.util.HashMap;

public class ListItem {
	/**
	 * Static, so entries stored here outlive any one ListItem and are seen by all of them.
	 */
	public static HashMap<Integer, Boolean> trash = new HashMap<Integer, Boolean>();
	public static HashMap<Integer, Integer> touchtype = new HashMap<Integer, Integer>();

	/**	型態
	 * 
	 */
	public ArrayList<Integer> typeArray;
	
	/**	景點名稱
	 * 
	 */
	public ArrayList<String> nameArray;
	
	/**	縣市區域
	 * 
	 */
	public ArrayList<String> addrArray;
	
	/**	星等
	 * 
	 */
	public ArrayList<Integer> starArray;
	
	/**	編號
	 * 
	 */
	public ArrayList<Integer> NoArray;
	
	/**	地圖相對類型
	 * 
	 */
	public ArrayList<Integer> mType;
	
	/**	緯度
	 * 
	 */
	public ArrayList<Double> MapLa;
	
	/**	經度
	 * 
	 */
	public ArrayList<Double> MapLo;
	
	/**	地圖夾綃名稱
	 * 
	 */
	public ArrayList<String> MapNameArray;
	
	/**	MAP_編號
	 * 
	 */
	public ArrayList<Integer> MapNoArray;
	
	/**	MAP_型態
	 * 
	 */
	public ArrayList<Integer> MapmType;
	
	/**
	 * Like the fields above, these have no initializer and stay null until assigned.
	 */
	public ArrayList<String> commentArray;
	public ArrayList<Integer> LookArray;
	public ArrayList<Float> StartArray;
	public ArrayList<Integer> photoArray;
	public ArrayList<String> pos_disArray;

}
