// Página de texto "txt_infcomp" (informação complementar), como Frame_Texto1B_5 sem a pergunta da gestão cinegética; base de Frame_Texto1B_2.
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_Texto1B_1 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_Txt = null;
	private JLabel jLabel_Design = null;
	private JLabel jLabel_Subdesign = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;

	private int top = 50, left = 15, gap = 10, width = 640;

	public Frame_Texto1B_1() {
		super();
		initialize();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(left + width + left, getjPanel_Txt().getY() + getjPanel_Txt().getHeight() + gap);
	}

	/**
	 * Os parâmetros DESIGN e SUBDESIGN dão os textos do cabeçalho do painel; ausentes, ficam vazios.
	 */
	@Override
	public void set_params(HashMap params) {
		super.set_params(params);
		jLabel_Design.setText(params.get("DESIGN") == null ? "" : (String) params.get("DESIGN"));
		jLabel_Subdesign.setText(params.get("SUBDESIGN") == null ? "" : (String) params.get("SUBDESIGN"));
	}

	private void initialize() {
		this.setSize(670, 560);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 560));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getjPanel_Txt(), null);
		}
		return jContentPane;
	}

	private JPanel getjPanel_Txt() {
		if (jPanel_Txt == null) {
			jLabel_Design = new JLabel();
			jLabel_Design.setBounds(new Rectangle(12, 10, 613, 18));
			jLabel_Design.setFont(fmeFrame.letra_titulo);

			jLabel_Subdesign = new JLabel();
			jLabel_Subdesign.setBounds(new Rectangle(24, 33, 600, 18));
			jLabel_Subdesign.setFont(fmeFrame.letra);

			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			jPanel_Txt.setBounds(new Rectangle(left, top, width, 479));
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.add(jLabel_Design, null);
			jPanel_Txt.add(jLabel_Subdesign, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
		}
		return jPanel_Txt;
	}

	public JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			jScrollPane_Txt.setBounds(new Rectangle(15, 56, 610, 408));
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
		}
		return jScrollPane_Txt;
	}

	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeFrame.letra);
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new java.awt.Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		int w = jPanel_Txt.getWidth();
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * DescInd.clear limpa só o campo da página mostrada, que é esta.
	 */
	public void clear_page() {
		CBData.DescInd.clear();
	}

	/**
	 * DescInd.validar verifica só o campo da página mostrada.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("txt_infcomp"));
		grp.add_grp(CBData.DescInd.validar(null));
		return grp;
	}
}
