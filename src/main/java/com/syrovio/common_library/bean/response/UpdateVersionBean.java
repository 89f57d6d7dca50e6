package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * The latest app release: version is the version code as a number string, address the APK's URL.
 */
public class UpdateVersionBean extends BaseBean {

    /**
     * A string as sent by the server. Compare it as a number, not as text, because "10" sorts
     * before "9" as text.
     */
    private String version;
    private String address;
    private String name;
    private String describe;

    public String getVersion() {
        return version;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }
}
