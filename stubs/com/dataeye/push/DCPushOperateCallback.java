// Stand-in for the DataEye push SDK's callback type.
package com.dataeye.push;

public interface DCPushOperateCallback
{
	void onSuccess(String token);

	void onFail(int errCode, String msg);
}
