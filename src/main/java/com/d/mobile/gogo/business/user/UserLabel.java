/*
 * Label value holding a foreground color, background color, name and id as public strings, also
 * readable through getters. equals and hashCode compare all four fields with null-aware checks, so
 * two labels match only when every field matches.
 */
package com.d.mobile.gogo.business.user;

public class UserLabel {

	public String fgColor;
	public String bgColor;
	public String name;
	public String id;

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof UserLabel)) return false;
		final UserLabel other = (UserLabel) o;
		// The reverse canEqual call keeps equals symmetric when a subclass narrows canEqual.
		if (!other.canEqual(this)) return false;
		final Object this$fgColor = this.getFgColor();
		final Object other$fgColor = other.getFgColor();
		if (this$fgColor == null ? other$fgColor != null : !this$fgColor.equals(other$fgColor)) return false;
		final Object this$bgColor = this.getBgColor();
		final Object other$bgColor = other.getBgColor();
		if (this$bgColor == null ? other$bgColor != null : !this$bgColor.equals(other$bgColor)) return false;
		final Object this$name = this.getName();
		final Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		return true;
	}

	public boolean canEqual(Object other) {
		return other instanceof UserLabel;
	}

	public String getBgColor() {
		return this.bgColor;
	}

	public String getFgColor() {
		return this.fgColor;
	}

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Same scheme as StudentEntry: seed 1, factor 59, and 43 for each null. With all four
		// fields null the steps give 102, 6061, 357642 and finally 21100921.
		int result = 1;
		final Object $fgColor = this.getFgColor();
		result = result * PRIME + ($fgColor == null ? 43 : $fgColor.hashCode());
		final Object $bgColor = this.getBgColor();
		result = result * PRIME + ($bgColor == null ? 43 : $bgColor.hashCode());
		final Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "UserLabel(fgColor=" + this.getFgColor() + ", bgColor=" + this.getBgColor() + ", name=" + this.getName() + ", id=" + this.getId() + ")";
	}
}
