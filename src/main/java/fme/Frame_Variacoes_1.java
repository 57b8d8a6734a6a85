/*
 * Builds a form page with a title and three stacked panels: a table in a scroll pane with no
 * scroll bars, a word-wrapped text area, and a second table. setComponentSize takes a row count,
 * grows the first table's area to fit it, moves the two lower panels below, and stores the total
 * height in my_height, which getPreferredSize returns. print_page widens the print scaling by
 * however much the first table exceeds its scroll pane, and print delegates to the handler it
 * created. clear_page clears CBData.Variacoes_1, while validar_pg also validates Variacoes and
 * MaoDeObra.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

/**
 * This form is broken down into small panels placed one below the other.
 * setComponentSize positions each panel with reference to the panel above it
 * and recalculates the form's height to fit the contents.
 */

public class Frame_Variacoes_1 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JTable_Tip jTable_MaoDeObra = null;

	// // Variacoes_1
	private JPanel jPanel_Variacoes_1 = null;

	private JLabel jLabel_Variacoes_1 = null;

	private JScrollPane jScrollPane_Variacoes_1 = null;

	private JTable_Tip jTable_Variacoes_1 = null;

	// // Fundamentos
	private JPanel jPanel_Fundam = null;

	private JLabel jLabel_Fundam = null;

	private JScrollPane jScrollPane_Fundam = null;

	private JTextArea jTextArea_Fundam = null;

	/**
	 * Preferred size returned by getPreferredSize; my_height stays 600 until setComponentSize
	 * runs.
	 */
	private int my_height = 600, my_width = 670;

	// // MaoDeObra
	private JPanel jPanel_MaoDeObra = null;

	private JLabel jLabel_MaoDeObra = null;

	private JScrollPane jScrollPane_MaoDeObra = null;

	private Component component = null;

	public Frame_Variacoes_1() {
		initialize();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(my_width, my_height);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The preferred size is not derived from this; it comes from my_height.
		this.setSize(670, 760);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new java.awt.Dimension(java.lang.Integer.MAX_VALUE,
				java.lang.Integer.MAX_VALUE));
		titulo = jLabel_PAG.getText();
	}

	/**
	 * Example with 10 rows: scroll pane height 232, first panel height 284 ending at y 334, text
	 * panel at y 344, second table panel at y 664, bottom at 790 and my_height 820.
	 */
	public void setComponentSize(int linhas) {
		// 18 pixels per row matches the row height set in getJTable_Variacoes_1.
		int y = 52 + 18 * linhas;
		jScrollPane_Variacoes_1.setBounds(new Rectangle(14, 36, 610, y));
		// The panel is 52 taller than its scroll pane, which starts 36 pixels down inside it.
		y += 52;
		jPanel_Variacoes_1.setBounds(new Rectangle(15, 50, 640, y));

		// So far y holds heights only, so adding 60 covers the first panel's y of 50 plus a
		// 10-pixel gap.
		y += 60;
		jPanel_Fundam.setBounds(new Rectangle(15, y, 640, 310));

		// The text panel's 310-pixel height plus a 10-pixel gap.
		y += 320;
		jPanel_MaoDeObra.setBounds(new Rectangle(15, y, 640, 126));

		// Final y:
		y += 126;
		// 30 pixels of space are left below the last panel.
		my_height = y + 30;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   RENTABILIDADE DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new java.awt.Dimension(655, 1211));
			jContentPane.add(jLabel_PAG, null);

			jContentPane.add(getJPanel_Variacoes_1(), null);
			jContentPane.add(getJPanel_Fundam(), null);
			jContentPane.add(getJPanel_MaoDeObra(), null);

		}
		return jContentPane;
	}

	// //
	// // Variaçoes_1
	// //
	/**
	 * This method initializes jPanel_Variacoes_1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Variacoes_1() {
		if (jPanel_Variacoes_1 == null) {
			jLabel_Variacoes_1 = new JLabel();
			jLabel_Variacoes_1.setBounds(new Rectangle(12, 10, 444, 18));
			jLabel_Variacoes_1.setText("Rentabilidade da operação (em euros)");
			jLabel_Variacoes_1.setFont(fmeFrame.letra_titulo);

			jPanel_Variacoes_1 = new JPanel();
			jPanel_Variacoes_1.setLayout(null);
			// These bounds assume a fixed table height; setComponentSize replaces them.
			jPanel_Variacoes_1.setBounds(new Rectangle(15, 50, 640, 329));
			jPanel_Variacoes_1.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Variacoes_1.add(jLabel_Variacoes_1, null);
			jPanel_Variacoes_1.add(getJScrollPane_Variacoes_1(), null);

		}
		return jPanel_Variacoes_1;
	}

	/**
	 * This method initializes jScrollPane_Variacoes_1
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Variacoes_1() {
		if (jScrollPane_Variacoes_1 == null) {
			jScrollPane_Variacoes_1 = new JScrollPane();
			jScrollPane_Variacoes_1.setBounds(new Rectangle(14, 36, 610, 196));

			jScrollPane_Variacoes_1.setViewportView(getJTable_Variacoes_1());
			// With both scroll bars off, rows beyond the pane's height are cut off, which is why
			// setComponentSize grows the pane to the row count.
			jScrollPane_Variacoes_1
					.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Variacoes_1
					.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		        jScrollPane_Variacoes_1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Variacoes_1;
	}

	/**
	 * This method initializes jTable_Variacoes_1
	 * 
	 * @return fme.JTable_Tip
	 */
	public JTable_Tip getJTable_Variacoes_1() {
		if (jTable_Variacoes_1 == null) {
			// This getter is reached through setViewportView after the scroll pane's bounds are
			// set, so its width is already 610 here.
			jTable_Variacoes_1 = new JTable_Tip(30,
					jScrollPane_Variacoes_1.getWidth());
			// Must stay equal to the 18 per row used by setComponentSize, or the sized pane will
			// not match the rows.
			jTable_Variacoes_1.setRowHeight(18);
			jTable_Variacoes_1.setFont(fmeFrame.letra);
			jTable_Variacoes_1.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
			jTable_Variacoes_1
					.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		}
		return jTable_Variacoes_1;
	}

	// //
	// // Fundamentos
	// //
	/**
	 * This method initializes jPanel_Fundam
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 609, 18));
			jLabel_Fundam
					.setText("Fundamentação dos valores previsionais e respectiva evolução");
			jLabel_Fundam.setFont(fmeFrame.letra_titulo);

			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			// Initial y 385, like 706 for the second table panel, holds only until
			// setComponentSize runs.
			jPanel_Fundam.setBounds(new Rectangle(15, 385, 640, 310));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("fund_var_1_texto");
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	/**
	 * This method initializes jScrollPane_Fundam
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 255));
			jScrollPane_Fundam.setPreferredSize(new java.awt.Dimension(250, 250));
			jScrollPane_Fundam
					.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		        jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	/**
	 * This method initializes jTextArea_Fundam
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new java.awt.Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();

		// Prepare the printing header
		print_handler = new CHPrint(this);
		print_handler.start();
		// Table width minus scroll pane width; it is positive when the table is wider than its
		// visible area.
		print_handler.dx_expand = jTable_Variacoes_1.getWidth()
				- jScrollPane_Variacoes_1.getWidth();

		int w = jPanel_Variacoes_1.getWidth();

		w += print_handler.dx_expand;
		// Example: a 700-pixel table in the 610 pane gives dx_expand 90, w = 640 + 90 = 730 and a
		// target width of 766.
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";

		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor
				.getByName("nome").v;

		print_handler.print_page();

	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Only Variacoes_1 is cleared, though validar_pg also checks Variacoes and MaoDeObra.
		CBData.Variacoes_1.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas
				.getCaption("Variacoes_1"));
		grp.add_grp(CBData.Variacoes_1.validar(null));
		grp.add_grp(CBData.Variacoes.validar(null));
		grp.add_grp(CBData.MaoDeObra.validar(null));

		return grp;
	}

	/**
	 * This method initializes jPanel_MaoDeObra
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_MaoDeObra() {
		if (jPanel_MaoDeObra == null) {
			jLabel_MaoDeObra = new JLabel();
			jLabel_MaoDeObra.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_MaoDeObra
					.setText("Mão de Obra Utilizada no Investimento (em dias)");
			jLabel_MaoDeObra.setFont(fmeFrame.letra_titulo);

			jPanel_MaoDeObra = new JPanel();
			jPanel_MaoDeObra.setLayout(null);
			jPanel_MaoDeObra.setBounds(new Rectangle(15, 706, 640, 126));
			jPanel_MaoDeObra.setBorder(BorderFactory.createEtchedBorder());
			jPanel_MaoDeObra.add(jLabel_MaoDeObra, null);
			jPanel_MaoDeObra.add(getJScrollPane_MaoDeObra(), null);

		}
		return jPanel_MaoDeObra;
	}

	/**
	 * This method initializes jScrollPane_MaoDeObra
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_MaoDeObra() {
		if (jScrollPane_MaoDeObra == null) {
			jScrollPane_MaoDeObra = new JScrollPane();
			jScrollPane_MaoDeObra.setBounds(new Rectangle(14, 36, 610, 76));
		        jScrollPane_MaoDeObra.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_MaoDeObra
					.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_MaoDeObra
					.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			// Bounds are set before the table is created here, so getJTable_MaoDeObra also
			// receives the 610-pixel width.
			jScrollPane_MaoDeObra.setViewportView(getJTable_MaoDeObra());
		}
		return jScrollPane_MaoDeObra;
	}

	/**
	 * This method initializes jTable_MaoDeObra
	 * 
	 * @return fme.JTable_Tip
	 */
	public JTable_Tip getJTable_MaoDeObra() {
		if (jTable_MaoDeObra == null) {
			jTable_MaoDeObra = new JTable_Tip(36, jScrollPane_MaoDeObra
					.getWidth());
			jTable_MaoDeObra.setRowHeight(18);
			jTable_MaoDeObra.setFont(fmeFrame.letra);
			// Auto-resize is off, so column widths stay as set rather than being stretched to the
			// 610-pixel pane.
			jTable_MaoDeObra.setAutoResizeMode(JTable_Tip.AUTO_RESIZE_OFF);
		}
		return jTable_MaoDeObra;
	}

}
