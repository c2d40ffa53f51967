/*
 * Shows that a CopyOnWriteArrayList iterator keeps its snapshot while another thread removes
 * elements. A worker started at class load and the main thread take turns through two volatile
 * flags: main removes the head and sets TOGGLE_FLAG, and the worker prints its next snapshot
 * element and clears it.
 */
package com.jy.common.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TestList {

	static List<String> LIST = new CopyOnWriteArrayList<String>();

	static volatile boolean FIRST_FLAG = false;

	static volatile boolean TOGGLE_FLAG = false;

	static{
		LIST.add("1");
		LIST.add("2");
		LIST.add("3");
		LIST.add("4");
		LIST.add("5");
		LIST.add("6");
		LIST.add("7");
		LIST.add("8");
		LIST.add("9");
		LIST.add("10");

		Thread t = new Thread(new Runnable(){

			@Override
			public void run() {
				int count=0;
				// The iterator is a snapshot, so all ten values print even as main empties the
				// list.
				for(String i:LIST){
				if(count==0){
				FIRST_FLAG = true;
				count++;
				}else{
				// The first element skips this reset and only waits for main's first removal.
				TOGGLE_FLAG=false;
				}
				while(TOGGLE_FLAG==false){
				try {
				Thread.sleep(100);
				} catch (InterruptedException e) {
				e.printStackTrace();
				}
				}
				System.out.println("Thread : "+i);
				}
			}

		});

		// Non-daemon, so the JVM waits for the worker to finish.
		t.setDaemon(false);
		t.start();
	}

	public static void main(String[] args) {
		int count = LIST.size();
		while(FIRST_FLAG==false){
		try {
		Thread.sleep(500);
		} catch (InterruptedException e) {
		e.printStackTrace();
		}
		}
		while(count-->0){
		while(TOGGLE_FLAG==true){
		try {
		Thread.sleep(100);
		} catch (InterruptedException e) {
		e.printStackTrace();
		}
		}
		System.out.println("Remove : "+LIST.remove(0));
		TOGGLE_FLAG=true;
		}

	}

}
