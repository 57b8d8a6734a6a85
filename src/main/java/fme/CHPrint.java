/*
 * Prints one DefaultFrame through the platform PrinterJob. start resets the width and every header
 * and footer text, so callers set header, footers, margins and any scaleToWidth after it. On the
 * first sheet, or whenever the block list is empty, print lays out the blocks with montar: the
 * content pane first, then a full copy of each clipped CHTabela table, each with its own scale and
 * height in page pixels. Every sheet draws all blocks, shifted up by a whole number of sheets, and
 * a clip keeps only that sheet's slice.
 */
package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JViewport;

/*
 * The print job of one page: the page scaled to the paper's width and split over as many sheets as
 * its height needs, with the header on top and the footer (medida, page, promoter) at the bottom.
 * Tables whose scroll pane hides rows or columns are printed again in full after the page.
 */
class CHPrint
{
	DefaultFrame page;
	/**
	 * Page width in pixels that is mapped onto the paper's printable width; start takes it from
	 * the preferred width.
	 */
	int largura = 0;
	int margem_x = 0, margem_y = 0, dx_expand = 0;
	String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

	// Blocos a imprimir, uns por baixo dos outros: a página e as tabelas completas.
	private Vector<Component> blocos = new Vector<Component>();
	private Vector<Double> alturas = new Vector<Double>(), escalas = new Vector<Double>();

	CHPrint(DefaultFrame page)
	{
		this.page = page;
	}

	void start()
	{
		largura = page.getPreferredSize().width;
		margem_x = margem_y = dx_expand = 0;
		header = footer_medida = footer_pag = footer_promotor = "";
	}

	void scaleToWidth(int px)
	{
		largura = px;
	}

	void print_page()
	{
		// A cancelled dialog prints nothing, and print errors are logged and shown in a dialog
		// rather than thrown.
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable((Printable) page);
		try {
			if (job.printDialog()) job.print();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro na impressão: " + e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void montar()
	{
		blocos.clear();
		alturas.clear();
		escalas.clear();
		Container c = page.getContentPane();
		// The first block's height drops margem_y, matching the upward shift applied to it when it
		// is drawn.
		bloco(c, Math.max(page.getPreferredSize().height, c.getHeight()) - margem_y, 0);
		tabelas(c);
	}

	// Um bloco mais largo do que a página é reduzido à largura da página.
	private void bloco(Component b, int altura, int espaco)
	{
		// Example: a 1200-pixel-wide block with largura 936 gets f = 0.78, so a height of 1000
		// counts as 780 plus espaco.
		double f = Math.min(1.0, (double) largura / Math.max(b.getWidth(), 1));
		blocos.add(b);
		escalas.add(f);
		alturas.add(altura * f + espaco);
	}

	private void tabelas(Container c)
	{
		for (Component x : c.getComponents())
		{
			if (!x.isVisible()) continue;
			if (x instanceof JTable && ((JTable) x).getModel() instanceof CHTabela && x.getParent() instanceof JViewport)
			{
				JTable t = (JTable) x;
				JViewport v = (JViewport) t.getParent();
				// Only tables whose viewport hides rows or columns get the extra full copy; the
				// copy shares the column model, so its widths and renderers match the screen.
				if (t.getHeight() > v.getHeight() || t.getWidth() > v.getWidth())
				{
					JTable p = new JTable(new CHTabelaPrint((CHTabela) t.getModel()), t.getColumnModel());
					p.setFont(t.getFont());
					p.setRowHeight(t.getRowHeight());
					p.setSize(t.getWidth(), t.getRowHeight() * p.getRowCount());
					if (t.getTableHeader() != null)
						bloco(t.getTableHeader(), t.getTableHeader().getHeight(), 0);
					bloco(p, p.getHeight(), 10);
				}
			}
			else if (x instanceof Container)
				tabelas((Container) x);
		}
	}

	int print(Graphics g, PageFormat pf, int pageIndex)
	{
		if (pageIndex == 0 || blocos.isEmpty()) montar();
		Graphics2D g2 = (Graphics2D) g;
		double w = pf.getImageableWidth(), h = pf.getImageableHeight();
		// Example: 468 points of printable width and largura 936 give s = 0.5; 720 points of
		// height leave (720 - 48) / 0.5 = 1344 page pixels per sheet, so 3000 pixels of blocks
		// need 3 sheets.
		double s = w / Math.max(largura, 1);
		int topo = 24, base = 24;
		double porFolha = (h - topo - base) / s;
		double total = 0;
		for (double a : alturas) total += a;
		int folhas = Math.max(1, (int) Math.ceil(total / porFolha));
		if (pageIndex >= folhas) return Printable.NO_SUCH_PAGE;

		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.setFont(new Font("Dialog", Font.BOLD, 10));
		g2.drawString(header, 0, 12);
		g2.setFont(new Font("Dialog", Font.PLAIN, 8));
		int yb = (int) h - 6;
		g2.drawString(footer_medida, 0, yb);
		String pag = "Página " + footer_pag + " - " + (pageIndex + 1) + "/" + folhas;
		g2.drawString(pag, (int) (w - g2.getFontMetrics().stringWidth(pag)) / 2, yb);
		g2.drawString(footer_promotor, (int) w - g2.getFontMetrics().stringWidth(footer_promotor), yb);

		// The child graphics is clipped to the band between header and footer, so each sheet shows
		// only its own slice of the stacked blocks.
		Graphics2D c = (Graphics2D) g2.create(0, topo, (int) w, (int) (h - topo - base));
		c.scale(s, s);
		c.translate(margem_x, -pageIndex * porFolha);
		double y = 0;
		for (int i = 0; i < blocos.size(); i++)
		{
			Graphics2D gb = (Graphics2D) c.create();
			gb.translate(0, y);
			gb.scale(escalas.elementAt(i), escalas.elementAt(i));
			gb.translate(0, i == 0 ? -margem_y : 0);
			blocos.elementAt(i).printAll(gb);
			gb.dispose();
			y += alturas.elementAt(i);
		}
		c.dispose();
		return Printable.PAGE_EXISTS;
	}
}
