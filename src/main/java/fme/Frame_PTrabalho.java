// Página "PTrabalho": a tabela dos postos de trabalho por área funcional (CBTabela_PTrabalho) e os seus botões de linha.
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Fixed-layout page: a title label over a panel with a subtitle, three row buttons and a scrolled
 * table; the buttons, clearing and validation all act on CBData.PTrabalho.
 */
public class Frame_PTrabalho extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_PTrabalho = null;
	private JLabel jLabel_SubTitle = null;
	private JScrollPane jScrollPane_PTrabalho = null;
	private JTable_Tip jTable_PTrabalho = null;
	private JButton jButton_PTrabalhoAdd = null;
	private JButton jButton_PTrabalhoIns = null;
	private JButton jButton_PTrabalhoDel = null;

	/**
	 * Pixel geometry shared by the panel bounds and getPreferredSize; the panel sits at x 15, y 50
	 * and is 640 wide.
	 */
	private int top = 50, left = 15, gap = 10, width = 640;

	public Frame_PTrabalho() {
		super();
		initialize();
	}

	@Override
	public Dimension getPreferredSize() {
		// Width is 15 + 640 + 15 = 670; height is the panel's bottom plus the gap, 50 + 395 + 10 =
		// 455, and the panel is built first if needed.
		return new Dimension(left + width + left,
				getJPanel_PTrabalho().getY() + getJPanel_PTrabalho().getHeight() + gap);
	}

	private void initialize() {
		this.setSize(new Dimension(670, 480));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout: each child is placed only by its setBounds.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG is created inside getJContentPane, so the setContentPane call above must come
		// first or this read finds no label.
		this.titulo = this.jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		// Built once; later calls return the same panel and label.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   POSTOS DE TRABALHO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 470));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_PTrabalho(), null);
		}
		return jContentPane;
	}

	/**
	 * A tabela tem 15 linhas de 18 e um cabeçalho de 4 níveis (68), e cabe toda nos 345 do painel.
	 */
	private JPanel getJPanel_PTrabalho() {
		if (jPanel_PTrabalho == null) {
			jLabel_SubTitle = new JLabel();
			jLabel_SubTitle.setBounds(new Rectangle(12, 10, 500, 18));
			jLabel_SubTitle.setText("Postos de Trabalho da Empresa");
			jLabel_SubTitle.setFont(fmeFrame.letra_titulo);

			// The three buttons sit 40 pixels apart on the subtitle's row and react only to mouse
			// clicks, through the inner adapters below.
			jButton_PTrabalhoAdd = new JButton(fmeFrame.novaLinha);
			jButton_PTrabalhoAdd.setBounds(new Rectangle(515, 10, 30, 22));
			jButton_PTrabalhoAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_PTrabalhoAdd.setToolTipText("Nova Linha");
			jButton_PTrabalhoAdd.addMouseListener(new Frame_PTrabalho_jButton_PTrabalhoAdd_mouseAdapter(this));
			jButton_PTrabalhoIns = new JButton(fmeFrame.inserirLinha);
			jButton_PTrabalhoIns.setBounds(new Rectangle(555, 10, 30, 22));
			jButton_PTrabalhoIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_PTrabalhoIns.setToolTipText("Inserir Linha");
			jButton_PTrabalhoIns.addMouseListener(new Frame_PTrabalho_jButton_PTrabalhoIns_mouseAdapter(this));
			jButton_PTrabalhoDel = new JButton(fmeFrame.apagarLinha);
			jButton_PTrabalhoDel.setBounds(new Rectangle(595, 10, 30, 22));
			jButton_PTrabalhoDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_PTrabalhoDel.setToolTipText("Apagar Linha");
			jButton_PTrabalhoDel.addMouseListener(new Frame_PTrabalho_jButton_PTrabalhoDel_mouseAdapter(this));

			jPanel_PTrabalho = new JPanel();
			jPanel_PTrabalho.setLayout(null);
			jPanel_PTrabalho.setBounds(new Rectangle(left, top, width, 395));
			jPanel_PTrabalho.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PTrabalho.add(jLabel_SubTitle, null);
			jPanel_PTrabalho.add(jButton_PTrabalhoAdd, null);
			jPanel_PTrabalho.add(jButton_PTrabalhoIns, null);
			jPanel_PTrabalho.add(jButton_PTrabalhoDel, null);
			// Adding the scroll pane also builds the table inside it.
			jPanel_PTrabalho.add(getJScrollPane_PTrabalho(), null);
		}
		return jPanel_PTrabalho;
	}

	public JScrollPane getJScrollPane_PTrabalho() {
		// Os limites são dados antes de setViewportView: getJTable_PTrabalho lê a largura do painel.
		if (jScrollPane_PTrabalho == null) {
			jScrollPane_PTrabalho = new JScrollPane();
			jScrollPane_PTrabalho.setBounds(new Rectangle(14, 36, 610, 345));
			jScrollPane_PTrabalho.setViewportView(getJTable_PTrabalho());
			// Keeping the vertical bar always shown holds the viewport width fixed whether or not
			// the rows overflow.
			jScrollPane_PTrabalho.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_PTrabalho.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_PTrabalho;
	}

	public JTable_Tip getJTable_PTrabalho() {
		if (jTable_PTrabalho == null) {
			// Reads jScrollPane_PTrabalho directly, so the scroll pane must already exist; the
			// header gets height 68 and at least the scroll pane's width, 610.
			jTable_PTrabalho = new JTable_Tip(68, jScrollPane_PTrabalho.getWidth());
			jTable_PTrabalho.setFont(fmeFrame.letra);
			jTable_PTrabalho.setRowHeight(18);
			// Columns keep their own widths, so the table may grow wider than the viewport and
			// scroll sideways; print_page measures that extra width.
			jTable_PTrabalho.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_PTrabalho.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_PTrabalho;
	}

	/**
	 * The row buttons pass straight to the table data; the mouse event is not used.
	 */
	void jButton_PTrabalhoAdd_mouseClicked(MouseEvent e) {
		CBData.PTrabalho.on_add_row();
	}

	void jButton_PTrabalhoIns_mouseClicked(MouseEvent e) {
		CBData.PTrabalho.on_ins_row();
	}

	void jButton_PTrabalhoDel_mouseClicked(MouseEvent e) {
		CBData.PTrabalho.on_del_row();
	}

	/**
	 * Clearing delegates to the table data; no component here is rebuilt.
	 */
	public void clear_page() {
		CBData.PTrabalho.clear();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		// A new print handler is made on each call; print reads this field, so it uses whatever
		// print_page built last.
		print_handler = new CHPrint(this);
		print_handler.start();
		// This is the extra width the table has beyond its viewport: a table 800 wide gives 190,
		// so w = 640 + 190 = 830 and the page scales to (int) 871.5 = 871.
		print_handler.dx_expand = jTable_PTrabalho.getWidth() - jScrollPane_PTrabalho.getWidth();
		int w = jPanel_PTrabalho.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		// With the caption "3. Postos de Trabalho" the header is "Postos de Trabalho" and the page
		// footer is "3"; a caption without a leading number gives the whole text as header and an
		// empty page footer.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public CHValid_Grp validar_pg() {
		// The group takes the "PTrabalho" page caption and collects the table's own validation
		// errors.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PTrabalho"));
		grp.add_grp(CBData.PTrabalho.validar(null));
		return grp;
	}

	/**
	 * Each adapter keeps the frame and forwards mouseClicked to one handler; the three adapters
	 * differ only in the handler they call.
	 */
	class Frame_PTrabalho_jButton_PTrabalhoAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_PTrabalho adaptee;

		Frame_PTrabalho_jButton_PTrabalhoAdd_mouseAdapter(Frame_PTrabalho adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_PTrabalhoAdd_mouseClicked(e);
		}
	}

	class Frame_PTrabalho_jButton_PTrabalhoIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_PTrabalho adaptee;

		Frame_PTrabalho_jButton_PTrabalhoIns_mouseAdapter(Frame_PTrabalho adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_PTrabalhoIns_mouseClicked(e);
		}
	}

	class Frame_PTrabalho_jButton_PTrabalhoDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_PTrabalho adaptee;

		Frame_PTrabalho_jButton_PTrabalhoDel_mouseAdapter(Frame_PTrabalho adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_PTrabalhoDel_mouseClicked(e);
		}
	}
}
