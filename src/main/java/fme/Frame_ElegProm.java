// Página "ElegProm": as alíneas de elegibilidade do promotor (ElegList de CBRegisto_ElegProm) e as suas notas; base de Frame_ElegProj e de Frame_Doc1.
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Built once in the constructor: initialize adds the title, the list panel and the hidden notes
 * panel, then refresh stacks them. The list panel starts 40 high and is resized through
 * set_promotor_size, which also shows or hides the notes and restacks. Subclasses keep this layout
 * and change only the title, the registo and the page key.
 */
public class Frame_ElegProm extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/** Âmbito da página (parâmetro "ambito"; ausente, ""): escolhe as alíneas mostradas. */
	public String ambito = "";

	private JPanel jContentPane = null;
	private JPanel jPanel_Eleg = null;
	private JPanel jPanel_Notas = null;
	/** Notas das alíneas mostradas, escritas pelo registo. */
	public JLabel jLabel_Notas = null;

	private Vector<JPanel> panels = null;
	/**
	 * Pixel layout: panels start at x 15 and y 50, are 640 wide and sit 10 apart, so the page is
	 * 15 + 640 + 15 = 670 wide.
	 */
	private int top = 50, left = 15, gap = 10, width = 640;

	public Frame_ElegProm() {
		super();
		initialize();
		refresh();
	}

	@Override
	public void set_params(HashMap params) {
		super.set_params(params);
		// params must not be null. A missing "ambito" key leaves "", which ElegList.noAmbito reads
		// as showing every line.
		this.ambito = params.get("ambito") == null ? "" : (String) params.get("ambito");
	}

	/**
	 * Empilha a lista e, havendo notas, o painel das notas.
	 */
	public void refresh() {
		// The stack is rebuilt on each call, so the notes panel is in it only while visible; the
		// first panel keeps its height and goes to y 50.
		panels = new Vector<JPanel>();
		panels.add(getjPanel_Promotor());
		if (getJPanel_Notas().isVisible())
			panels.add(getJPanel_Notas());
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));
		for (int i = 1; i < panels.size(); i++)
			panels.elementAt(i).setBounds(new Rectangle(left,
					panels.elementAt(i - 1).getY() + panels.elementAt(i - 1).getHeight() + gap,
					width, panels.elementAt(i).getHeight()));
		// Example: a list 200 high spans y 50 to 250 and notes 38 high start at 260, so the
		// preferred height is 260 + 38 + 10 = 308.
		this.setPreferredSize(this.getPreferredSize());
	}

	@Override
	public Dimension getPreferredSize() {
		// Before the first refresh there is no stack, and a fixed 670 by 100 is returned.
		if (panels != null)
			return new Dimension(left + width + left,
					panels.elementAt(panels.size() - 1).getY() + panels.elementAt(panels.size() - 1).getHeight() + gap);
		return new Dimension(670, 100);
	}

	private void initialize() {
		this.setSize(new Dimension(670, 600));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG exists by now because setContentPane called getJContentPane; subclasses
		// overwrite the label and titulo after this constructor returns.
		this.titulo = this.jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   ELEGIBILIDADE DO PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 600));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getjPanel_Promotor(), null);
			jContentPane.add(getJPanel_Notas(), null);
		}
		return jContentPane;
	}

	/**
	 * O painel onde ElegList põe as alíneas, a partir de get_promotor_top().
	 */
	public JPanel getjPanel_Promotor() {
		if (jPanel_Eleg == null) {
			jPanel_Eleg = new JPanel();
			jPanel_Eleg.setLayout(null);
			// Height 40 is temporary; set_promotor_size gives the list its real height.
			jPanel_Eleg.setBounds(new Rectangle(left, top, width, 40));
			jPanel_Eleg.setBorder(BorderFactory.createEtchedBorder());
		}
		return jPanel_Eleg;
	}

	public int get_promotor_top() {
		// This is a y inside the list panel where the list starts, not a page coordinate.
		return 10;
	}

	private JPanel getJPanel_Notas() {
		if (jPanel_Notas == null) {
			jLabel_Notas = new JLabel();
			jLabel_Notas.setBounds(new Rectangle(14, 10, 610, 18));
			jLabel_Notas.setVerticalAlignment(SwingConstants.TOP);
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			jPanel_Notas = new JPanel();
			jPanel_Notas.setLayout(null);
			jPanel_Notas.setBounds(new Rectangle(left, 100, width, 38));
			jPanel_Notas.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Notas.add(jLabel_Notas, null);
			// Hidden until set_promotor_size gets a note count above zero; while hidden, refresh
			// leaves it out of the stack.
			jPanel_Notas.setVisible(false);
		}
		return jPanel_Notas;
	}

	/**
	 * height: altura da lista (ElegList.height); n_notas: número de notas, já escritas em
	 * jLabel_Notas. Sem notas, o painel das notas fica escondido.
	 */
	public void set_promotor_size(int height, int n_notas) {
		getjPanel_Promotor().setSize(width, height);
		// The notes label is measured at its 610 width with its html wrapped, and is at least 18
		// high; the panel adds 20 for the label's y of 10 and a bottom margin, so a measured 45
		// gives a panel 65 high.
		int h = Math.max(18, ElegList.altura(jLabel_Notas, 610));
		jLabel_Notas.setSize(610, h);
		getJPanel_Notas().setSize(width, h + 20);
		getJPanel_Notas().setVisible(n_notas > 0);
		// This call comes last, so the stack uses the new heights and visibility.
		refresh();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		int w = jPanel_Eleg.getWidth();
		// The scale width is 1.05 times the list panel width: 640 gives 672.
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_handler is set by print_page and is null before it, so print_page must run first.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.ElegProm.clear();
	}

	public CHValid_Grp validar_pg() {
		// The group is titled with the caption of page "ElegProm" and holds only that registo's
		// results.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ElegProm"));
		grp.add_grp(CBData.ElegProm.validar(null));
		return grp;
	}
}
