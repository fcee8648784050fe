/*
 * Carries a platform key alongside Shiro's user name and password credentials, so a realm can
 * authenticate a login against a particular platform. Equality, hash code and text form are built
 * from the platform key alone.
 */
package com.midarix.shiro;

import org.apache.shiro.authc.UsernamePasswordToken;

public class UsernamePasswordPlatformKey extends UsernamePasswordToken {
    private String platformKey;

    public UsernamePasswordPlatformKey(final String username, final String password, String platformKey) {
        super(username, password);
        this.platformKey = platformKey;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    public void setPlatformKey(final String platformKey) {
        this.platformKey = platformKey;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof UsernamePasswordPlatformKey)) {
            return false;
        } else {
            UsernamePasswordPlatformKey other = (UsernamePasswordPlatformKey)o;
            // canEqual lets a subclass refuse equality with this type; only platformKey is
            // compared, so tokens for different users with the same key are equal.
            if (!other.canEqual(this)) {
                return false;
            } else {
                checkPlatformKey: {
                    Object this$platformKey = this.getPlatformKey();
                    Object other$platformKey = other.getPlatformKey();
                    // Two null keys count as equal, and a null key never equals a non-null one.
                    if (this$platformKey == null) {
                        if (other$platformKey == null) {
                            break checkPlatformKey;
                        }
                    } else if (this$platformKey.equals(other$platformKey)) {
                        break checkPlatformKey;
                    }

                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UsernamePasswordPlatformKey;
    }

    public int hashCode() {
        // A null key gives 1*59+43 = 102; otherwise the result is 59 plus the key's hash code.
        int PRIME = 59;
        int result = 1;
        Object $platformKey = this.getPlatformKey();
        result = result * PRIME + ($platformKey == null ? 43 : $platformKey.hashCode());
        return result;
    }

    /**
     * User name and password are left out of the text, so logging this object shows only the
     * platform key.
     */
    public String toString() {
        return "UsernamePasswordPlatformKey(platformKey=" + this.getPlatformKey() + ")";
    }
}
