/*
 * Declares nothing of its own, so it sends only what BaseRequestBean defines.
 */
package com.syrovio.common_library.bean.request;

import com.syrovio.common_library.base.BaseRequestBean;

public class UploadQualificationCertificateRequestBean extends BaseRequestBean {
}
