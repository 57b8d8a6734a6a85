/*
 * Lets the chooser show folders, so the user can browse, and files whose name ends in a dot plus
 * one listed extension.
 */
package fme;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/* The file chooser's filter for the parts of a shapefile. */
class GeoFileFilter extends FileFilter
{
	static final String[] ext = {"dbf", "prj", "shp", "shx", "sbn", "sbx"};

	public boolean accept(File f)
	{
		if (f.isDirectory()) return true;
		// Lowercased first, so "RIOS.SHP" is accepted too.
		String n = f.getName().toLowerCase();
		for (String e : ext)
			if (n.endsWith("." + e)) return true;
		return false;
	}

	public String getDescription()
	{
		return "Cartografia (*.dbf, *.prj, *.shp, *.shx, *.sbn, *.sbx)";
	}
}
