package fme;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/* The interface every page of the form implements: print, clear and validate the page. */
interface Pagina_Base extends Printable
{
	void print_page();
	int print(Graphics g, PageFormat pf, int pageIndex);
	void clear_page();
	CHValid_Grp validar_pg();
}
