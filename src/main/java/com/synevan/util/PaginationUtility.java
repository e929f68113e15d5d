/*
 * Works out paging for a list: calculateNextPage stores the configured page size and the resulting
 * page count in static fields, which callers read after the call.
 */
package com.synevan.util;

public class PaginationUtility {
	
	
	public static final String LIMIT_SHORT = "limit_short";
	public static final String LIMIT_MEDIUM = "limit_medium";
	public static final String LIMIT_LONG = "limit_long";
	public static final String PATH_MAPPING = "com.synevan.util.config";

	public static int limit;
	public static int nbPage;
	
	public static void calculateNextPage(int count, String typeLimit){
		
		MapFileInfo properties = MapFileInfo.getInstance(PATH_MAPPING);
		// With limit 10, a count of 25 gives 2 + 1 = 3 pages and 20 gives 2; a limit of 0 throws
		// ArithmeticException.
		limit = Integer.parseInt(properties.getChamps(typeLimit));
		
		//number of pages needed to hold count items
		nbPage = ((count/limit)+(count%limit > 0 ? 1:0));
		
		
	}
	
	
	
	
}
