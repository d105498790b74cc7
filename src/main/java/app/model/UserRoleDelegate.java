package app.model;

/**
 * The delegate of UserPrefs' userRole property. The role is read and written under "userRole" directly in the
 * session store (UserPrefs.getUserRole2, LoginClickHandler), so nothing calls this delegate.
 */
public final class UserRoleDelegate {
}
