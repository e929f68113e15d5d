/*
 * Runs checkUser with a sample email and password, then checkSipConfig for that email, printing
 * both results.
 */
package com.synevan.business;

import com.synevan.bean.SipAccount;

public class MainTest {

	public static void main(String[] args) {
		
		System.out.println(SynevanActions.checkUser("jdoe@mail.example", "PASSWORD_PLACEHOLDER"));
		SipAccount acc = SynevanActions.checkSipConfig("jdoe@mail.example");
		System.out.println("acc: " +acc);
	}

}
