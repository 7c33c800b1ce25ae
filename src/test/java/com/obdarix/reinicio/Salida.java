/*
 * Tests install it and read estado, which stays null until an exit is tried.
 */
package com.obdarix.reinicio;

import java.security.Permission;

// The device's stand-in for ending a process: Runtime.exit records its status and throws.
public class Salida extends SecurityManager
{
	Integer estado;

	@Override
	public void checkExit(int status)
	{
		estado = status;
		throw new SecurityException("exit " + status);
	}

	@Override
	public void checkPermission(Permission perm)
	{
	}
}
