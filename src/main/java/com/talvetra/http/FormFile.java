/*
 * A plain holder for one file part of a form upload: the content as bytes or as a File, the file
 * name, the form field name and the content type.
 */
package com.talvetra.http;

import java.io.File;

public class FormFile {
	public byte[] data;

	public File file;

	public String fileName;

	public String parameterName;

	public String contentType;

	public FormFile() {

	}

	@Override
	public String toString() {
		return "FormFile [data=" + data + ", file=" + file + ", filname=" + fileName + ", parameterName=" + parameterName + ", contentType=" + contentType + "]";
	}

}
