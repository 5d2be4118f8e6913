/*
 * Common base activity whose onDestroy only passes through to AppCompat.
 */
package com.easy.apps.collection.find_my_lost_phone.NearBy;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
